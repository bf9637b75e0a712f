/*
 * Picks which entry of a list to show, stepping one entry per second of wall-clock time as last
 * sampled by tick.
 */
package cz.velrirel.mobautomachines.book;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class ItemStackCycleTimer {
	
	private final int cycleTime = 1000;
	private long startTime;
	private long tickTime;
	
	public ItemStackCycleTimer() {
		long time = System.currentTimeMillis();
		// start one cycle in the past
		this.startTime = time - this.cycleTime;
		this.tickTime = time;
	}
	
	public void tick() {
		this.tickTime = System.currentTimeMillis();
	}
	
	public ItemStack getAktualStack(NonNullList<ItemStack> list) {
		if(list.size() == 0) {
			return ItemStack.f_41583_;
		}
		
		// Example: 2500 ms after construction the elapsed time is 3500, giving step 3; with two
		// stacks that is index 1.
		long index = ((this.tickTime - this.startTime) / this.cycleTime) % list.size();
		
		return list.get(Math.toIntExact(index));
	}
	
	public int getAktualNumber(int size) {
		// A size of zero throws ArithmeticException, so callers must check first.
		return (int)((this.tickTime - this.startTime) / this.cycleTime) % size;
	}
}
