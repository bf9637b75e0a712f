/*
 * Shows crafting recipes as a grid, an arrow and a result. init looks each recipe id up and turns
 * it into a grid of ingredient choices, the result stack and whether a 3x3 table is needed, kept
 * in three lists at matching indexes. render picks one index by the screen timer, so several
 * recipes take turns once per second. Each ingredient cell also cycles through its own choices.
 */
package cz.velrirel.mobautomachines.book.component;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import cz.velrirel.mobautomachines.container.screen.BookScreen;
import cz.velrirel.mobautomachines.util.RefFloat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapelessRecipe;
import net.minecraftforge.common.crafting.IShapedRecipe;

public class BookCrafting implements BookComponent {

	private final RecipeType<?> type;
	private final String[] names;
	
	/**
	 * These three lists always have the same length, one entry per recipe that produced a grid.
	 */
	private List<NonNullList<ItemStack>[][]> gridIngredints;
	private List<ItemStack> results;
	private List<Boolean> requestTables;
	
	public BookCrafting(RecipeType<?> type, String... name) {
		this.type = type;
		this.names = name;
		this.gridIngredints = new ArrayList<>();
		this.results = new ArrayList<>();
		this.requestTables = new ArrayList<>();
	}
	
	/**
	 * Ids with no namespace default to this mod's namespace. Only recipes of the crafting type
	 * produce a grid. Missing recipes and recipes of other types are skipped, so the lists can be
	 * shorter than the names. A new init starts the lists again.
	 */
	@Override
	public void init() {
		this.gridIngredints.clear();
		this.results.clear();
		this.requestTables.clear();
		for(String name : this.names) {
			NonNullList<ItemStack>[][] gridIngredint = null;
			boolean requestTable = false;
			ItemStack result = ItemStack.f_41583_;
			
			if(!name.contains(":")) {
				name = "mobautomachines:" + name;
			}
			
			Recipe<?> rec = Minecraft.m_91087_().f_91073_.m_7465_().m_44043_(new ResourceLocation(name)).orElse(null);
			
			if(rec != null && this.type == RecipeType.f_44107_) {
				NonNullList<Ingredient> ingredients = rec.m_7527_();
				if(rec instanceof IShapedRecipe<?>) {
					IShapedRecipe<?> shaped = (IShapedRecipe<?>)rec;
					// The grid is indexed row first, matching the recipe's height and then its
					// width.
					gridIngredint = new NonNullList[shaped.getRecipeHeight()][shaped.getRecipeWidth()];
					
					for(int y = 0; y < shaped.getRecipeHeight(); y++) {
						for(int x = 0; x < shaped.getRecipeWidth(); x++) {
							// Ingredients are stored flat, row by row: in a 3-wide recipe the cell
							// at x 1, y 2 is ingredient 1 + 2*3 = 7.
							gridIngredint[y][x] = NonNullList.m_122783_(ItemStack.f_41583_, ingredients.get(x + y * gridIngredint[y].length).m_43908_());
							// Any cell past index 1 in either direction means the shape is wider
							// or taller than 2, which only a 3x3 table holds.
							if(x > 1 || y > 1) {
								requestTable = true;
							}
						}
					}
				} else if(rec instanceof ShapelessRecipe) {
					int gridX = 0, gridY = 0;
					
					// More than four ingredients cannot fit a 2x2 grid, so they are laid out three
					// per row; five ingredients fill row 0 and two cells of row 1.
					if(ingredients.size() > 4) {
						gridIngredint = new NonNullList[3][3];
						requestTable = true;
						for(Ingredient ing : ingredients) {
							gridIngredint[gridY][gridX] = NonNullList.m_122783_(ItemStack.f_41583_, ing.m_43908_());
							gridX++;
							if(gridX >= 3) { gridX = 0; gridY++; }
						}
					} else {
						// Up to four ingredients fill a 2x2 grid two per row, leaving the unused
						// cells null.
						gridIngredint = new NonNullList[2][2];
						requestTable = false;
						for(Ingredient ing : ingredients) {
							gridIngredint[gridY][gridX] = NonNullList.m_122783_(ItemStack.f_41583_, ing.m_43908_());
							gridX++;
							if(gridX >= 2) { gridX = 0; gridY++; }
						}
					}
				}
				// A recipe that is neither shaped nor shapeless still reaches this line, but its
				// grid stays null, so the check below drops it.
				result = rec.m_8043_();
			}
			if(gridIngredint != null) {
				this.gridIngredints.add(gridIngredint);
				this.results.add(result);
				this.requestTables.add(requestTable);
			}
		}
	}

	@Override
	public void render(BookScreen screen, PoseStack poseStack, Font font, RefFloat yPos, int mouseX, int mouseY) {
		Minecraft minecraft = Minecraft.m_91087_();
		// With no recipe loaded there is nothing to show, and a zero size would make
		// getAktualNumber divide by zero.
		if(this.results.isEmpty())
			return;
		int index = screen.getTimer().getAktualNumber(this.results.size());
		NonNullList<ItemStack>[][] gridIngredint = this.gridIngredints.get(index);
		ItemStack result = this.results.get(index);
		boolean requestTable = this.requestTables.get(index);
		// The layout is 106 wide with a 3x3 grid and 88 with a 2x2 one, centred 79 from the
		// screen's start; for 3x3 it begins at startX + 79 - 53 = startX + 26.
		int craftingX = screen.getStartX() + 79 - (requestTable ? 106 : 88) / 2, craftingY = Math.round(yPos.getValue());
		
		if(gridIngredint != null) {		
			RenderSystem.m_157427_(GameRenderer::m_172817_);
			RenderSystem.m_157429_(1F, 1F, 1F, 1F);
			RenderSystem.m_157456_(0, BookScreen.BOOK_COMPONENT_LOCATION);
			
			// Grid background: a 54 or 36 pixel square from the top left of the component texture.
			screen.m_93228_(poseStack, craftingX, craftingY, 0, 0, requestTable ? 54 : 36, requestTable ? 54 : 36);
			// The arrow, 22 by 15 from the texture, sits just right of the grid and about level
			// with its middle.
			screen.m_93228_(poseStack, craftingX + (requestTable ? 56 : 38), craftingY + (requestTable ? 19 : 10), 80, 0, 22, 15);
			// Result slot, 26 by 26; the result item drawn below sits 5 pixels in from its corner.
			screen.m_93228_(poseStack, craftingX + (requestTable ? 80 : 62), craftingY + (requestTable ? 14 : 5), 54, 0, 26, 26);
			
			minecraft.m_91291_().m_115123_(result, craftingX + (requestTable ? 85 : 67), craftingY + (requestTable ? 19 : 10));
			minecraft.m_91291_().m_115169_(font, result, craftingX + (requestTable ? 85 : 67), craftingY + (requestTable ? 19 : 10));
			if(screen.isHovering(craftingX + (requestTable ? 85 : 67), craftingY + (requestTable ? 19 : 10), 16, 16, mouseX, mouseY)) {
				screen.setHoveredStack(result);
			}
			
			for(int y = 0; y < gridIngredint.length; y++) {
				for(int x = 0; x < gridIngredint[y].length; x++) {
					// Null cells, such as spare slots in a shapeless grid, show only the
					// background.
					if(gridIngredint[y][x] != null) {
						ItemStack cycleStack = screen.getTimer().getAktualStack(gridIngredint[y][x]);
						// The item is drawn one pixel in from the cell corner; cells are 18 pixels
						// apart in both directions.
						minecraft.m_91291_().m_115123_(cycleStack, craftingX + 1, craftingY + 1);
						minecraft.m_91291_().m_115169_(font, cycleStack, craftingX + 1, craftingY + 1);
						if(screen.isHovering(craftingX + 1, craftingY + 1, 16, 16, mouseX, mouseY)) {
							screen.setHoveredStack(cycleStack);
						}
					}
					craftingX += 18;
				}
				craftingY += 18;
				// Each new row starts again at the grid's left edge.
				craftingX = screen.getStartX() + 79 - (requestTable ? 106 : 88) / 2;
			}
		}
		// Moves down by the grid height plus one pixel.
		yPos.value += requestTable ? 55 : 37;
	}
}
