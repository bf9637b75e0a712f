/*
 * Shared container menu for the mod's machines, built on AbstractContainerMenu. The constructor
 * looks up the MainBlockEntity at the given position, lays out machine slots through addSlot
 * (which subclasses may override), adds player inventory slots unless the config view is shown,
 * then registers DataSlot objects for the tick counter, power settings, three tank amounts and
 * per-side input and output indices. Machine slots take the lowest indices, and m_7648_ relies on
 * that order when it picks target ranges. The remaining methods turn block entity state into
 * countdown and progress numbers and an active flag.
 */
package cz.velrirel.mobautomachines.container;

import cz.velrirel.mobautomachines.Registration;
import cz.velrirel.mobautomachines.block.blockentity.BiofuelGeneratorBlockEntity;
import cz.velrirel.mobautomachines.block.blockentity.MainBlockEntity;
import cz.velrirel.mobautomachines.container.slot.BiofuelInputSlot;
import cz.velrirel.mobautomachines.container.slot.BucketBottleInputSlot;
import cz.velrirel.mobautomachines.container.slot.BucketOutputSlot;
import cz.velrirel.mobautomachines.container.slot.HoneyOutputSlot;
import cz.velrirel.mobautomachines.container.slot.MilkOutputSlot;
import cz.velrirel.mobautomachines.container.slot.UpgradeSlot;
import cz.velrirel.mobautomachines.item.RangeUpgradeItem;
import cz.velrirel.mobautomachines.util.MachineType;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

public class MainMenu extends AbstractContainerMenu {
    /**
     * Player inventory wrapped as an IItemHandler so SlotItemHandler can address it by index.
     */
    protected IItemHandler playerInventory;
    protected MainBlockEntity blockEntity;
    private boolean showConfig;

    public MainMenu(MenuType<?> menuType, int windowId, Level world, BlockPos pos, Inventory playerInventory, Player player, boolean showConfig) {
        super(menuType, windowId);
        this.playerInventory = new InvWrapper(playerInventory);
        // The block entity at pos must be a MainBlockEntity or this cast throws; it is assigned
        // before addSlot runs because overrides such as BiofuelGeneratorMenu's read it.
        this.blockEntity = (MainBlockEntity) world.m_7702_(pos);
        this.showConfig = showConfig;

        // Machine slots go first so they hold indices 0 upward; m_7648_ compares slot numbers
        // against blockEntity.m_6643_() on that basis.
        addSlot();

        // In the config view no player slots exist, so the slot list ends after the machine slots.
        if (!showConfig)
            layoutPlayerInventorySlots(8, 84);

        // Each DataSlot reads a value from the block entity in m_6501_ and writes an int back in
        // m_6422_. These six are registered for every machine type, followed by twelve side-config
        // slots.
        m_38895_(new DataSlot() {
            @Override
            public int m_6501_() {
              return blockEntity.tickCounter;
            }

            @Override
            public void m_6422_(int value) {
              blockEntity.tickCounter = value;
            }
          });

          m_38895_(new DataSlot() {
            @Override
            public int m_6501_() {
              return blockEntity.getPoweredMode();
            }

            @Override
            public void m_6422_(int value) {
              blockEntity.setPoweredMode(value);
            }
          });

          // The boolean travels as 1 or 0; any nonzero value written back counts as powered.
          m_38895_(new DataSlot() {
            @Override
            public int m_6501_() {
              return blockEntity.isPowered() ? 1 : 0;
            }

            @Override
            public void m_6422_(int value) {
              blockEntity.setPowered(value != 0);
            }
          });

          // Only the amount is carried; each writer rebuilds the stack with its tank's fixed fluid
          // (BIOFUEL, ForgeMod.MILK, HONEY), so the fluid type is never taken from the synced
          // value.
          m_38895_(new DataSlot() {
            @Override
            public int m_6501_() {
              return blockEntity.getBiofuelTank().getFluidInTank(0).getAmount();
            }

            @Override
            public void m_6422_(int value) {
              blockEntity.getBiofuelTank().setFluid(new FluidStack(Registration.BIOFUEL.getStill().get(), value));
            }
          });

          m_38895_(new DataSlot() {
            @Override
            public int m_6501_() {
              return blockEntity.getMilkTank().getFluidInTank(0).getAmount();
            }

            @Override
            public void m_6422_(int value) {
              blockEntity.getMilkTank().setFluid(new FluidStack(ForgeMod.MILK.get(), value));
            }
          });

          m_38895_(new DataSlot() {
            @Override
            public int m_6501_() {
              return blockEntity.getHoneyTank().getFluidInTank(0).getAmount();
            }

            @Override
            public void m_6422_(int value) {
              blockEntity.getHoneyTank().setFluid(new FluidStack(Registration.HONEY.getStill().get(), value));
            }
          });

          addSlotConfigDataSlot();
    }

    /**
     * Layout with a running index: 0 biofuel input at (30, 20), 1 bucket output at (30, 51), 2
     * upgrade at (152, 8). Fluid machines then get bucket/bottle inputs at 3 and 5 with honey
     * output at 4 and milk output at 6; inventory machines get indices 3 to 14 as a grid; other
     * types stop at index 2.
     */
    public void addSlot() {
        int index = 0;
        m_38897_(new BiofuelInputSlot(blockEntity, index++, 30, 20));
        m_38897_(new BucketOutputSlot(blockEntity, index++, 30, 51));
      
        m_38897_(new UpgradeSlot(blockEntity, index++, 152, 8));
      
        if(blockEntity.getMachineType() == MachineType.MACHINE_FLUID) {
          m_38897_(new BucketBottleInputSlot(blockEntity, index++, 64, 20));
          m_38897_(new HoneyOutputSlot(blockEntity, index++, 64, 51));

          m_38897_(new BucketBottleInputSlot(blockEntity, index++, 108, 20));
          m_38897_(new MilkOutputSlot(blockEntity, index++, 108, 51));
        }
        
        if(blockEntity.getMachineType() == MachineType.MACHINE_INVENTORY) {
          // Within this branch the conditionals give x 62 and four columns, so rows sit at y 17,
          // 35, 53 and columns at x 62, 80, 98, 116.
          int invX = blockEntity.getMachineType() == MachineType.MACHINE_INVENTORY ? 62 : 51;
          int invY = 17;
          for(int y = 0; y < 3; ++y) {
            for(int x = 0; x < (blockEntity.getMachineType() == MachineType.MACHINE_INVENTORY ? 4 : 3); ++x) {
              m_38897_(new Slot(blockEntity, index++, invX, invY));
              invX += 18;
            }
            
            invX = blockEntity.getMachineType() == MachineType.MACHINE_INVENTORY ? 62 : 51;
            invY += 18;
          }
        }
    }

    /**
     * With (8, 84): player indices 9 to 35 fill three rows of nine at y 84, 102 and 120, stepping
     * 18 on x, then indices 0 to 8 go on one row at y 84 + 58 = 142.
     */
    public void layoutPlayerInventorySlots(int leftCol, int topRow) {
        addSlotBox(playerInventory, 9, leftCol, topRow, 9, 18, 3, 18);
        topRow += 58;
        addSlotRange(playerInventory, 0, leftCol, topRow, 9, 18);
    }

    /**
     * Adds amount slots along x, each with the next handler index, and returns the index after the
     * last one so calls can be chained.
     */
    private int addSlotRange(IItemHandler handler, int index, int x, int y, int amount, int dx) {
        for (int i = 0; i < amount; i++) {
            m_38897_(new SlotItemHandler(handler, index, x, y));
            x += dx;
            index++;
        }
        return index;
    }

    /**
     * Runs addSlotRange verAmount times, moving down dy per row and carrying the returned index
     * into the next row.
     */
    private int addSlotBox(IItemHandler handler, int index, int x, int y, int horAmount, int dx, int verAmount, int dy) {
        for (int j = 0; j < verAmount; j++) {
            index = addSlotRange(handler, index, x, y, horAmount, dx);
            y += dy;
        }
        return index;
    }

    /**
     * Remaining ticks divided by 20, plus one, in integer math: with timer() 100 and tickCounter
     * 30, (100 - 30 + 20) / 20 = 4; tickCounter 0 gives 6 and tickCounter 100 gives 1.
     */
    public int waitingProgressNumber() {
        return (blockEntity.timer() - blockEntity.tickCounter + 20) / 20;
    }

    public float waitingProgress() {
        // Integer math scaled to 47: with timer() 100 and tickCounter 30, 30 * 47 / 100 = 14, so
        // 33 is returned; tickCounter 0 gives 47. A timer() of zero throws ArithmeticException.
        return 47 - blockEntity.tickCounter * 47 / blockEntity.timer();
    }

    public boolean machineActive() {
        // Powered mode 1 runs only while unpowered, mode 2 only while powered, and any other mode
        // always runs.
        switch(blockEntity.getPoweredMode()) {
            case 1: return !blockEntity.isPowered();
            case 2: return blockEntity.isPowered();
            default: return true;
        }
    }

    public MainBlockEntity getBlockEntity() {
        return this.blockEntity;
    }

    @Override
    public ItemStack m_7648_(Player player, int slotNumber) {
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(slotNumber);
        int allSlots = this.f_38839_.size();
        
        if (slot.m_6657_()) {
            ItemStack itemstackOrig = slot.m_7993_();
            
            boolean result = false;
            
            // Slot numbers below blockEntity.m_6643_() are machine slots; their stack is offered
            // to every slot from m_6643_ to the end of the list.
            if(slotNumber < blockEntity.m_6643_()) {
                result = this.m_38903_(itemstackOrig, blockEntity.m_6643_(), allSlots, false);
            }
            // Upgrade slot
            else if (itemstackOrig.m_41720_() instanceof RangeUpgradeItem) {
                // The range 2 to 3 covers only the upgrade slot at index 2.
                result = this.m_38903_(itemstackOrig, 2, 3, false);
            }
            // Fluid/Item
            else {
                if(blockEntity instanceof BiofuelGeneratorBlockEntity) {
                    // In the generator layout index 1 is the bucket output; only stacks matching
                    // Items.f_42446_ are offered there, anything else leaves result false.
                    if(itemstackOrig.m_150930_(Items.f_42446_))
                        result = this.m_38903_(itemstackOrig, 1, 2, false);
                } else {
                    // Index 0 is the biofuel input in MainMenu's layout.
                    if(itemstackOrig.m_150930_(Registration.BIOFUEL.getBucket().get()))
                        result = this.m_38903_(itemstackOrig, 0, 1, false);
                    // What is left after the biofuel slot goes on to the grid of inventory machines.
                    if(blockEntity.getMachineType() == MachineType.MACHINE_INVENTORY) {
                        // m_38903_ stands before || result so the grid is still tried after a
                        // biofuel move; with the operands swapped a true result would skip the
                        // call.
                        result = this.m_38903_(itemstackOrig, 3, blockEntity.m_6643_(), false) || result;
                    } else if(blockEntity.getMachineType() == MachineType.MACHINE_FLUID && (itemstackOrig.m_150930_(Items.f_42446_) || itemstackOrig.m_150930_(Items.f_42590_))) {
                        // Index 3 is the first bucket/bottle input; index 5, the second, is tried
                        // only if the move to 3 returned false.
                        result = this.m_38903_(itemstackOrig, 3, 4, false);
            
                        if(!result)
                            result = this.m_38903_(itemstackOrig, 5, 6, false);
                    }
                }
            }

            // When no move reported success, the source slot gets no further call.
            if (!result)
                return ItemStack.f_41583_;
            // The slot gets m_5852_ with ItemStack.f_41583_ when m_41619_ holds for the stack, and
            // m_6654_ otherwise.
            if (itemstackOrig.m_41619_())
                slot.m_5852_(ItemStack.f_41583_);
            else
                slot.m_6654_();
        }

        return itemstack;
    }

    @Override
    public boolean m_6875_(Player player) {
      return blockEntity.m_6542_(player);
    }

    public boolean isShowConfig() {
      return showConfig;
    }

    /**
     * Only flips the flag; the slots laid out in the constructor stay as they are.
     */
    public void setShowConfig(boolean showConfig) {
      this.showConfig = showConfig;
    }

    /**
     * Adds two DataSlots per Direction in Direction.values() order, the side's input index then
     * its output index; each looks its side up at dir.m_122411_(), so getSides() needs an entry at
     * every index that returns.
     */
    private void addSlotConfigDataSlot() {
      for(Direction dir : Direction.values()) {
        m_38895_(new DataSlot() {
          @Override
          public int m_6501_() {
            return blockEntity.getSideConfig().getSides()[dir.m_122411_()].getAktualInputIndex();
          }
  
          @Override
          public void m_6422_(int value) {
            blockEntity.getSideConfig().getSides()[dir.m_122411_()].setAktualInputIndex(value);
          }
        });

        m_38895_(new DataSlot() {
          @Override
          public int m_6501_() {
            return blockEntity.getSideConfig().getSides()[dir.m_122411_()].getAktualOutputIndex();
          }
  
          @Override
          public void m_6422_(int value) {
            blockEntity.getSideConfig().getSides()[dir.m_122411_()].setAktualOutputIndex(value);
          }
        });
      }
    }
}
