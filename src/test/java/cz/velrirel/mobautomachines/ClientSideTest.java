/*
 * JUnit tests that drive the mod's client side through a TestGame. They place machines, open menus
 * and screens by using the block, then click and hover at screen coordinates to check slot
 * routing, data slot syncing, side configuration, the working-area renderer, the guide book, the
 * recipe viewer plugin, the world overlay and packet encoding. The screen comes from the shared
 * Minecraft instance and the open menu from the player, so helpers read both again after each
 * action. Points given to hover are relative to the GUI origin, while points given to click are
 * absolute.
 */
package cz.velrirel.mobautomachines;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;

import cz.velrirel.mobautomachines.block.blockentity.MainBlockEntity;
import cz.velrirel.mobautomachines.book.BookCategory;
import cz.velrirel.mobautomachines.book.BookCore;
import cz.velrirel.mobautomachines.book.BookMenu;
import cz.velrirel.mobautomachines.book.BookPage;
import cz.velrirel.mobautomachines.book.component.BookCrafting;
import cz.velrirel.mobautomachines.book.component.BookText;
import cz.velrirel.mobautomachines.book.component.text.BookTextComponent;
import cz.velrirel.mobautomachines.book.component.text.BookTextImage;
import cz.velrirel.mobautomachines.book.component.text.BookTextLink;
import cz.velrirel.mobautomachines.container.MainMenu;
import cz.velrirel.mobautomachines.container.screen.BookScreen;
import cz.velrirel.mobautomachines.container.screen.MainScreen;
import cz.velrirel.mobautomachines.network.server.ServerBoundChangeConfigSlot;
import cz.velrirel.mobautomachines.network.server.ServerBoundChangePoweredMode;
import cz.velrirel.mobautomachines.network.server.ServerBoundClickConfigButton;
import cz.velrirel.mobautomachines.recipe.EmptyRecipe;
import cz.velrirel.mobautomachines.recipe.EmptyRecipeEntity;
import cz.velrirel.mobautomachines.renderer.MainBlockEntityRenderer;
import cz.velrirel.mobautomachines.util.ExcrementEntity;
import cz.velrirel.mobautomachines.util.SideConfig;
import cz.velrirel.mobautomachines.util.Utils;

import io.netty.buffer.Unpooled;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import mezz.jei.api.StandInJei;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.templates.FluidTank;

import org.junit.jupiter.api.Test;

import static cz.velrirel.mobautomachines.Registration.*;
import static cz.velrirel.mobautomachines.api.MobUtilitiesJEI.*;
import static cz.velrirel.mobautomachines.network.PacketHandler.INSTANCE;
import static mezz.jei.api.recipe.RecipeIngredientRole.*;
import static org.junit.jupiter.api.Assertions.*;

public class ClientSideTest {
    /**
     * JUnit creates a new instance for each test by default, so every test starts with its own
     * game.
     */
    private final TestGame game = new TestGame();
    private final Minecraft mc = Minecraft.m_91087_();
    private final PoseStack pose = new PoseStack();
    private final BlockPos pos = TestGame.POS;
    private final Item milker = ANIMAL_MILKER_BLOCKITEM.get(), fuel = BIOFUEL.getBucket().get(), gold = GOLD_RANGE_UPGRADE.get();
    private final Item air = Items.f_41852_, bucket = Items.f_42446_, bottle = Items.f_42590_;
    /**
     * bookTop centres the book vertically; bookBottom, 28 pixels above its lower edge, is the row
     * where the previous and next page buttons are clicked.
     */
    private final int bookTop = (mc.guiHeight - BookScreen.BOOK_HEIGHT) / 2, bookBottom = bookTop + BookScreen.BOOK_HEIGHT - 28;

    /**
     * Maps each machine's item to its slot count, matching the 3, 7 and 15 of MainBlockEntity's
     * constructor; insertion order fixes where the loops place each machine.
     */
    private Map<Item, Integer> machines() {
        Map<Item, Integer> m = new LinkedHashMap<>();
        List.of(BIOFUEL_GENERATOR_BLOCKITEM, BABY_DIVIDER_BLOCKITEM, ADULT_DIVIDER_BLOCKITEM, MOB_DETECTOR_BLOCKITEM, MOB_FREEZER_BLOCKITEM).forEach(i -> m.put(i.get(), 3));
        List.of(ANIMAL_SHEARER_BLOCKITEM, ANIMAL_FEEDER_BLOCKITEM, MOB_KILLER_STONE_BLOCKITEM, MOB_KILLER_IRON_BLOCKITEM, MOB_KILLER_GOLD_BLOCKITEM,
                MOB_KILLER_DIAMOND_BLOCKITEM, BABY_GROWER_BLOCKITEM, AUTO_FISHER_BLOCKITEM).forEach(i -> m.put(i.get(), 15));
        m.put(milker, 7);
        return m;
    }

    /**
     * Placing alone opens nothing; using the block with an empty hand opens its menu, and on the
     * client its screen.
     */
    private <T extends MainBlockEntity> T place(Item item, BlockPos at) {
        T be = game.place(item, at);
        game.use(ItemStack.f_41583_, at);
        return be;
    }

    private MainScreen open(Item item, BlockPos at) {
        place(item, at);
        return (MainScreen) mc.f_91080_;
    }

    private MainMenu menu() {
        return (MainMenu) game.player.f_36096_;
    }

    private static void fill(FluidTank tank, Fluid fluid, int amount) {
        tank.fill(new FluidStack(fluid, amount), IFluidHandler.FluidAction.EXECUTE);
    }

    /**
     * Empty slots show up as air in these lists, which the assertions compare against.
     */
    private static List<Item> items(MainBlockEntity be, int n) {
        return IntStream.range(0, n).mapToObj(i -> be.m_8020_(i).m_41720_()).toList();
    }

    private static List<String> text(List<Component> lines) {
        return lines.stream().map(Component::getString).toList();
    }

    /**
     * Renders once with the mouse at the GUI-relative point so the screen computes its tooltip,
     * then reads that tooltip as plain strings.
     */
    private List<String> hover(MainScreen s, int x, int y) {
        s.m_6305_(pose, s.getGuiLeft() + x, s.getGuiTop() + y, 0);
        return text(s.getTooltip());
    }

    /**
     * Clicks one pixel inside the given point, so callers can pass a widget's top-left corner;
     * returns whether the screen handled the click.
     */
    private boolean click(int x, int y, int button) {
        return mc.f_91080_.m_6375_(x + 1, y + 1, button);
    }

    /**
     * Reduces vertices to their first dims coordinates as ints; as a set, repeated corners
     * collapse, so a box outline yields its 8 corners.
     */
    private static Set<List<Integer>> corners(List<float[]> vertices, int dims) {
        return vertices.stream().map(v -> IntStream.range(0, dims).mapToObj(i -> (int) v[i]).toList()).collect(Collectors.toSet());
    }

    @Test
    void configButtonReopensEveryMachineMenuInConfigView() {
        int i = 0;
        for (Map.Entry<Item, Integer> e : machines().entrySet()) {
            // Three blocks apart, so no two machines share a position.
            BlockPos at = new BlockPos(3 * i++, 64, 0);
            MainScreen screen = open(e.getKey(), at);
            MainMenu first = screen.m_6262_();
            // The normal view holds the machine's slots plus 36 player slots; the config view,
            // checked in the loop, holds only the machine's.
            assertEquals(e.getValue() + 36, first.f_38839_.size());
            // The third side button, 40 pixels down, opens the config view.
            click(screen.getSideButtonX(), screen.getSideButtonY() + 40, 0);
            for (boolean config : new boolean[]{true, false}) {
                MainMenu client = ((MainScreen) mc.f_91080_).m_6262_();
                // Server and client each hold their own menu object, which must still agree on
                // class, menu type and block entity.
                assertNotSame(menu(), client);
                for (MainMenu m : List.of(menu(), client)) {
                    assertSame(first.getClass(), m.getClass());
                    assertSame(first.m_6772_(), m.m_6772_());
                    assertSame(first.getBlockEntity(), m.getBlockEntity());
                    assertEquals(config, m.isShowConfig());
                    assertEquals(e.getValue() + (config ? 0 : 36), m.f_38839_.size());
                }
                // Sent at the end of each round; the first send switches back to the normal view
                // that the second round checks.
                INSTANCE.sendToServer(new ServerBoundClickConfigButton(at, "Machine".getBytes()));
            }
        }
    }

    /** Shift-click from main inventory slot invSlot (9..35); true when the item left it. */
    private boolean shift(int invSlot, Item item) {
        game.player.m_150109_().m_6836_(invSlot, new ItemStack(item));
        // Machine slots come first in the menu, then the main inventory from player slot 9, so the
        // milker's player slot 10 is menu index 7 + 10 - 9 = 8.
        menu().m_7648_(game.player, menu().getBlockEntity().m_6643_() + invSlot - 9);
        return game.player.m_150109_().m_8020_(invSlot).m_41619_();
    }

    @Test
    void machineMenuShiftClicksStacksToTheirSlotsAndChecksDistance() {
        MainBlockEntity be = place(milker, pos);
        // 7 milker slots plus 36.
        assertEquals(43, menu().f_38839_.size());
        // Each lands in its own slot: biofuel in 0, the upgrade in 2, the bottle in 3 and the
        // f_42446_ stack in 5.
        for (Item item : new Item[]{gold, bottle, bucket, fuel})
            assertTrue(shift(10, item));
        // No milker slot takes f_42787_, so it stays in the inventory.
        assertFalse(shift(11, Items.f_42787_));
        assertEquals(List.of(fuel, air, gold, bottle, air, bucket, air), items(be, 7));
        // Menu index 2 is the upgrade slot; shift-clicking it sends the upgrade back to the first
        // free main inventory slot, 9.
        menu().m_7648_(game.player, 2);
        assertTrue(be.m_8020_(2).m_41619_());
        assertSame(gold, game.player.m_150109_().m_8020_(9).m_41720_());

        // At 8 blocks from the block centre the menu stays valid; at 8.1 it no longer is.
        game.player.m_6034_(0.5, 64.5, 8.5);
        assertTrue(menu().m_6875_(game.player));
        game.player.m_6034_(0.5, 64.5, 8.6);
        assertFalse(menu().m_6875_(game.player));

        game.player.m_6034_(0.5, 64.5, 0.5);
        game.tick(1);
        assertSame(be, menu().getBlockEntity());
        // Removing the block ends the menu on the next tick, and the open menu field goes back to
        // f_36095_.
        game.level.m_7731_(pos, Blocks.AIR.m_49966_(), 3);
        game.tick(1);
        assertSame(game.player.f_36095_, game.player.f_36096_);
    }

    @Test
    void shiftClickRulesOfGeneratorInventoryAndPlainMachines() {
        MainBlockEntity generator = place(BIOFUEL_GENERATOR_BLOCKITEM.get(), pos);
        // The generator takes the f_42446_ stack into slot 1 but refuses a biofuel bucket from the
        // inventory.
        assertTrue(shift(9, bucket));
        assertFalse(shift(10, fuel));
        assertEquals(List.of(air, bucket, air), items(generator, 3));
        // the grid attempt comes after the biofuel slot attempt, so a second biofuel bucket lands in the grid
        MainBlockEntity shearer = place(ANIMAL_SHEARER_BLOCKITEM.get(), new BlockPos(4, 64, 0));
        // The first biofuel bucket fills slot 0, the second lands in grid slot 3, and the f_42446_
        // stack goes to grid slot 4 rather than slot 1.
        for (Item item : new Item[]{fuel, fuel, bucket})
            assertTrue(shift(11, item));
        assertEquals(List.of(fuel, air, air, fuel, bucket, air), items(shearer, 6));
        MainBlockEntity divider = place(BABY_DIVIDER_BLOCKITEM.get(), new BlockPos(8, 64, 0));
        // A three-slot machine has no place for the f_42446_ stack but takes biofuel into slot 0.
        assertFalse(shift(12, bucket));
        assertTrue(shift(13, fuel));
        assertEquals(List.of(fuel, air, air), items(divider, 3));
    }

    @SuppressWarnings("unchecked")
    private List<DataSlot> dataSlots() throws ReflectiveOperationException {
        Field f = AbstractContainerMenu.class.getDeclaredField("dataSlots");
        f.setAccessible(true);
        return (List<DataSlot>) f.get(menu());
    }

    @Test
    void menuDataSlotsCarryMachineStateToAnotherMenu() throws ReflectiveOperationException {
        MainBlockEntity a = place(milker, pos);
        a.tickCounter = 37;
        a.setPoweredMode(2);
        a.setPowered(true);
        fill(a.getBiofuelTank(), BIOFUEL.getStill().get(), 1200);
        fill(a.getMilkTank(), ForgeMod.MILK.get(), 3000);
        fill(a.getHoneyTank(), HONEY.getStill().get(), 333);
        SideConfig.Side[] sides = a.getSideConfig().getSides();
        for (int i = 0; i < 6; i++) {
            sides[i].setAktualInputIndex(i % 3 - 1);
            sides[i].setAktualOutputIndex(3 - i % 4);
        }
        int[] values = dataSlots().stream().mapToInt(DataSlot::m_6501_).toArray();
        // Order: tickCounter, poweredMode, powered as 1, the biofuel, milk and honey amounts, then
        // the input and output index of each side in turn; side 4, for example, has input 4 % 3 -
        // 1 = 0 and output 3 - 4 % 4 = 3.
        assertArrayEquals(new int[]{37, 2, 1, 1200, 3000, 333, -1, 3, 0, 2, 1, 1, -1, 0, 0, 3, 1, 2}, values);

        // Opening the second milker replaces the player's menu, so dataSlots() now reads b's
        // slots.
        MainBlockEntity b = place(milker, new BlockPos(5, 64, 0));
        List<DataSlot> other = dataSlots();
        for (int i = 0; i < values.length; i++)
            other.get(i).m_6422_(values[i]);
        assertArrayEquals(values, other.stream().mapToInt(DataSlot::m_6501_).toArray());
        // Writing the amounts also fills each tank with its own fluid, not just a number.
        assertEquals(List.of(BIOFUEL.getStill().get(), ForgeMod.MILK.get(), HONEY.getStill().get()),
                List.of(b.getBiofuelTank().getFluid().getFluid(), b.getMilkTank().getFluid().getFluid(), b.getHoneyTank().getFluid().getFluid()));
    }

    @Test
    void everyMachineScreenRendersProgressAndFuelTooltips() {
        int i = 0;
        for (Item item : machines().keySet()) {
            MainScreen s = open(item, new BlockPos(3 * i++, 64, 0));
            MainBlockEntity be = s.m_6262_().getBlockEntity();
            // No tick runs in this test, so the counter stays at 30 for the tooltip.
            be.tickCounter = 30;
            // Point 10, 30 is the biofuel gauge and point 160, 40 the work progress.
            assertEquals(List.of("Empty"), hover(s, 10, 30));
            fill(be.getBiofuelTank(), BIOFUEL.getStill().get(), 2000);
            assertEquals(List.of("Biofuel", "2000 / 10000"), hover(s, 10, 30));
            // (200 - 30 + 20) / 20 = 9; the freezer has no timer
            assertEquals(List.of(be.timer() > 0 ? "Next work in 9 s" : "Waiting to work"), hover(s, 160, 40));
        }
    }

    @Test
    void milkerScreenDrawsTanksAndRedstoneButtonCyclesModes() {
        MainScreen s = open(milker, pos);
        MainBlockEntity be = s.m_6262_().getBlockEntity();
        int l = s.getGuiLeft(), t = s.getGuiTop();
        fill(be.getMilkTank(), ForgeMod.MILK.get(), 5000);
        // Point 131, 30 is the milk tank, whose second line is the amount; the tank at 87, 30 is
        // still empty.
        assertEquals("5000 / 10000", hover(s, 131, 30).get(1));
        assertEquals(List.of("Empty"), hover(s, 87, 30));
        // 5000 of 10000 is 23 of 47 pixels: a 16-pixel tile, then a 7-pixel strip ending at the tank bottom
        s.renderMilkHoneyTanks(pose);
        assertEquals(Set.of(List.of(l + 130, t + 60), List.of(l + 146, t + 60), List.of(l + 130, t + 67), List.of(l + 146, t + 67)),
                corners(Tesselator.m_85913_().m_85915_().getVertices(), 2));

        int x = s.getSideButtonX(), y = s.getSideButtonY() + 20;
        String[] tips = {"Active without redstone signal", "Active with redstone signal", "Always active"};
        // Each click advances the mode through 0, 1, 2, 0, and the tooltip names the mode just
        // set.
        for (int mode = 1; mode <= 3; mode++) {
            click(x, y, 0);
            assertEquals(mode % 3, be.getPoweredMode());
            assertEquals(List.of(tips[mode - 1]), hover(s, x - l + 1, y - t + 1));
            // At mode 2 the machine needs power and powered is still false, so the progress reads
            // Not working.
            if (mode == 2)
                assertEquals(List.of("Not working"), hover(s, 160, 40));
        }
    }

    @Test
    void configViewSideButtonsSendConfigSlotPackets() {
        MainScreen first = open(milker, pos);
        click(first.getSideButtonX(), first.getSideButtonY() + 40, 0);
        MainScreen s = (MainScreen) mc.f_91080_;
        SideConfig.Side[] sides = s.m_6262_().getBlockEntity().getSideConfig().getSides();
        int l = s.getGuiLeft(), t = s.getGuiTop();
        // The label at 37, 94 shows that the side buttons edit the input indexes at first.
        assertEquals(List.of("Input slots"), hover(s, 37, 94));
        // UP, NORTH (right), WEST, EAST, DOWN (right), SOUTH, SOUTH (right)
        for (int[] c : new int[][]{{80, 93, 0}, {100, 133, 1}, {60, 113, 0}, {100, 113, 0}, {80, 133, 1}, {80, 113, 0}, {80, 113, 1}})
            click(l + c[0], t + c[1], c[2]);
        int[] inputs = {2, 0, 2, -1, 0, 0};
        assertArrayEquals(inputs, IntStream.range(0, 6).map(i -> sides[i].getAktualInputIndex()).toArray());

        // After this switch the same side buttons edit output indexes, as the check on sides[1]
        // shows.
        click(l + 36, t + 129, 0);
        click(l + 80, t + 93, 0);
        assertEquals(0, sides[1].getAktualOutputIndex());
        s.m_6305_(pose, 0, 0, 0);
        // A shift click on a side button resets every side's output index to -1 and leaves the
        // inputs; the static flag is restored in finally, so later tests run with no shift held.
        Screen.shiftDown = true;
        try {
            click(l + 80, t + 113, 0);
        } finally {
            Screen.shiftDown = false;
        }
        assertArrayEquals(inputs, IntStream.range(0, 6).map(i -> sides[i].getAktualInputIndex()).toArray());
        assertArrayEquals(new int[]{-1, -1, -1, -1, -1, -1}, IntStream.range(0, 6).map(i -> sides[i].getAktualOutputIndex()).toArray());
    }

    @Test
    void rangeButtonSwitchesWorkingAreaBoxOfTheRenderer() {
        MainScreen s = open(ANIMAL_SHEARER_BLOCKITEM.get(), new BlockPos(10, 64, -3));
        MainBlockEntity be = s.m_6262_().getBlockEntity();
        // A gold upgrade in slot 2 sets the range to 9.
        be.m_6836_(2, new ItemStack(gold));
        @SuppressWarnings("unchecked")
        var renderer = (MainBlockEntityRenderer<MainBlockEntity>) BlockEntityRenderers.m_173598_(null).get(be.m_58903_());
        // gold range 9 around x 10, z -3, two high, drawn relative to the block
        Set<List<Integer>> box = new java.util.HashSet<>();
        // With half 4, getAabb runs from x 6 to 15 and z -7 to 2, which is -4 to 5 around the
        // block on both axes, and 0 to 2 upward.
        for (int cx : new int[]{-4, 5}) for (int cy : new int[]{0, 2}) for (int cz : new int[]{-4, 5})
            box.add(List.of(cx, cy, cz));
        for (boolean on : new boolean[]{true, false}) {
            // The first side button toggles renderWorkingArea: on after the first click, off after
            // the second.
            click(s.getSideButtonX(), s.getSideButtonY(), 0);
            assertEquals(on, be.isRenderWorkingArea());
            MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
            renderer.m_6922_(be, 0, pose, buffers, 0, 0);
            List<float[]> vertices = ((BufferBuilder) buffers.m_6299_(RenderType.m_110502_())).getVertices();
            // The renderer leaves the pose stack at its starting depth.
            assertEquals(1, pose.depth());
            // 24 vertices are two for each of a box's 12 edges; with the area off nothing is
            // drawn.
            assertEquals(on ? 24 : 0, vertices.size());
            assertEquals(on ? box : Set.of(), corners(vertices, 3));
        }
    }

    private BookScreen book() {
        return (BookScreen) mc.f_91080_;
    }

    private BookScreen openBook() {
        ItemStack stack = new ItemStack(MOBUTILITIES_BOOK.get());
        game.player.m_21008_(InteractionHand.MAIN_HAND, stack);
        // Used against the client level, so the book screen opens; the next test shows that the
        // server level opens none.
        stack.m_41682_(mc.f_91073_, game.player, InteractionHand.MAIN_HAND);
        return book();
    }

    private BookScreen category(String id) {
        book().m_6305_(pose, 0, 0, 0);
        BookMenu m = (BookMenu) book().getAktualCategory();
        // Finds the category's button by its place in the menu's list; get() fails the test if the
        // id is unknown.
        var b = m.getCategorieButtons().get(m.getCategories().indexOf(m.getCategories().stream().filter(c -> c.getId().equals(id)).findFirst().get()));
        assertTrue(click(b.f_93620_, b.f_93621_, 0));
        return book();
    }

    /**
     * Clicks just inside the book's right edge: at bookBottom this is the next page, at bookTop +
     * 10 the return to the menu, and at bookTop + 27 the return to the previous category.
     */
    private boolean side(int y) {
        return click(book().getStartX() + BookScreen.BOOK_WIDTH - 2, y, 0);
    }

    private boolean link(String category) {
        book().m_6305_(pose, 0, 0, 0);
        // Link buttons are keyed by target category id.
        var w = book().getPage().getLinksButton().get(category);
        return click(w.f_93620_, w.f_93621_, 0);
    }

    @Test
    void guideBookOpensOnItsMenuAndEveryPageShowsLanguageText() {
        new ItemStack(MOBUTILITIES_BOOK.get()).m_41682_(game.level, game.player, InteractionHand.MAIN_HAND);
        // No screen opens from the server level.
        assertNull(mc.f_91080_);
        BookScreen menu = openBook();
        BookMenu m = (BookMenu) menu.getAktualCategory();
        // The first category is the menu itself, and it lists all the others in order.
        assertSame(BookCore.getCategories().get(0), m);
        assertEquals(BookCore.getCategories().subList(1, BookCore.getCategories().size()), m.getCategories());
        List<String> shown = new ArrayList<>();
        for (BookCategory c : m.getCategories()) {
            mc.m_91152_(menu);
            menu.m_6305_(pose, 0, 0, 0);
            var b = m.getCategorieButtons().get(m.getCategories().indexOf(c));
            menu.m_6305_(pose, b.f_93620_ + 1, b.f_93621_ + 1, 0);
            assertEquals(List.of(c.getCategoryName()), menu.getTooltip());
            shown.add(c.getCategoryName().getString());
            int pages = 0;
            category(c.getId());
            // Walks the pages until the next-page click is no longer handled, checking the page
            // number at each step.
            do {
                assertSame(c, book().getAktualCategory());
                assertEquals(pages++, book().getAktualPage());
                book().m_6305_(pose, 0, 0, 0);
                shown.add(book().getPage().getTitle().getString());
                // Tokens are either plain strings or tag components; links add their text and
                // every other tag adds an empty string.
                book().getPage().getComponents().stream().filter(k -> k instanceof BookText).forEach(k -> ((BookText) k).getTokens().forEach(e ->
                        shown.add(e.left().orElseGet(() -> e.right().get() instanceof BookTextLink l ? l.getText() : ""))));
            } while (side(bookBottom));
            assertEquals(c.getPages().size(), pages, c.getId());
        }
        // No shown string may still contain the mod's mobautomachines. key prefix.
        for (String line : shown)
            assertFalse(line.contains("mobautomachines."), line);
    }

    @Test
    void bookButtonsLinksAndCraftingGridNavigate() {
        int prevX = openBook().getStartX() - 20;
        // On the menu, none of the previous, menu or back buttons responds.
        assertFalse(click(prevX, bookBottom, 0) || side(bookTop + 10) || side(bookTop + 27));
        category("gui");
        assertTrue(link("biofuel_bucket"));
        assertEquals("biofuel_bucket", book().getAktualCategory().getId());
        // The back button returns to gui at page 0, since five next clicks then reach page 5.
        assertTrue(side(bookTop + 27));
        assertEquals("gui", book().getAktualCategory().getId());
        for (int page = 1; page <= 5; page++)
            assertTrue(side(bookBottom));
        // Page 5's link to gui points at page 6, like the gui;6 tag in the split test.
        assertTrue(link("gui"));
        assertEquals(6, book().getAktualPage());
        // The previous-page button steps back to 5, and the menu button then leaves the category.
        assertTrue(click(prevX, bookBottom, 0));
        assertEquals(5, book().getAktualPage());
        assertTrue(side(bookTop + 10));
        assertTrue(book().getAktualCategory().isMenu());
        // the honey page's 2x2 grid starts at startX + 79 - 44, its result 67 further right
        BookScreen s = category("honey_bucket");
        int gridX = s.getStartX() + 35, gridY = 0;
        // Scans down from the top, 70 pixels right of the grid, until the result slot's stack is
        // hovered, which fixes gridY for the cells.
        while (gridY < mc.guiHeight && !s.getHoveredStack().m_150930_(Items.f_42787_))
            s.m_6305_(pose, gridX + 70, gridY++, 0);
        List<Item> cells = new ArrayList<>();
        // Cells are sampled 9 and 27 pixels into the 2x2 grid, measured from gridY - 10.
        for (int[] c : new int[][]{{9, 9}, {27, 9}, {9, 27}}) {
            s.m_6305_(pose, gridX + c[0], gridY - 10 + c[1], 0);
            cells.add(s.getHoveredStack().m_41720_());
        }
        // Top left is the bottle, top right f_42784_, bottom left empty.
        assertEquals(List.of(bottle, Items.f_42784_, air), cells);
        assertTrue(click(prevX, bookBottom, 0));
        assertTrue(book().getAktualCategory().isMenu());

        // a link to a missing category, and a grid whose recipe is missing, which draws nothing
        BookCategory lost = new BookCategory("t4").addPage(new BookPage().addComponent(new BookText("baby_grower", "<link=nowhere;2;x>"))
                .addComponent(new BookCrafting(RecipeType.f_44107_, "nowhere")));
        // A screen built directly on the test category; the dead link counts as a handled click
        // but leaves the same screen open.
        mc.m_91152_(s = new BookScreen(lost, 0, null, 0));
        assertTrue(link("nowhere"));
        assertSame(s, book());
    }

    @SuppressWarnings("unchecked")
    private static <T extends BookTextComponent> T tag(BookText text) {
        // Returns the first tag token of the text and fails if there is none.
        return (T) text.getTokens().stream().filter(e -> e.right().isPresent()).findFirst().get().right().get();
    }

    private static BookText bookText(String key, Object... args) {
        BookText text = new BookText(key, args);
        // Tokens exist only after init().
        text.init();
        return text;
    }

    @Test
    void bookTextSplitsWordsAndParsesLinkAndImageTags() {
        // Words keep their trailing space, tags stay whole even with spaces inside, and the
        // newline becomes an empty token between now and or.
        assertEquals(List.of("Open ", "the ", "<link=gui;6;side configuration> ", "now", "", "or ", "<image=a:b.png;16;8> ", "later"),
                Utils.splitBookString("Open the <link=gui;6;side configuration> now\nor <image=a:b.png;16;8> later"));
        BookTextLink link = tag(bookText("gui_side_button"));
        // The tag's text, page and category come from its parts; the empty text before it and the
        // . after it come from the surrounding translated text.
        assertEquals(List.of("side configuration", 6, "gui", "", "."), List.of(link.getText(), link.getTargetPage(), link.getTargerCategory().getId(), link.getStringBefore(), link.getStringAfter()));
        // the grower text has one %s, which lets a tag into the translated text
        link = tag(bookText("baby_grower", "<link=mob_killer;killer>"));
        // A tag with only a category and a text targets page 0.
        assertEquals(List.of("killer", 0, "mob_killer", "0.75"), List.of(link.getText(), link.getTargetPage(), link.getTargerCategory().getId(), link.getStringBefore()));
        BookText text = bookText("baby_grower", "<image=mobautomachines:textures/gui/icons.png;16;8>");
        BookTextImage image = tag(text);
        assertEquals(List.of("mobautomachines:textures/gui/icons.png", 16, 8), List.of(image.getLocation().toString(), image.getWidth(), image.getHeight()));
        // With a full image tag the translated text resumes after it and ends in up.; the short
        // <image=x;1> leaves a different last token.
        assertEquals("up.", text.getTokens().get(text.getTokens().size() - 1).left().get());
        text = bookText("baby_grower", "<image=x;1>");
        assertEquals("about", text.getTokens().get(text.getTokens().size() - 1).left().get());
    }

    private static List<Object> row(StandInJei.Slot s) {
        // Slot role, position and first stack item, for comparing drawn recipe layouts.
        return List.of(s.role(), s.x(), s.y(), s.stacks().get(0).m_41720_());
    }

    @Test
    void recipeViewerPluginRegistersCategoriesRecipesAndScreenAreas() {
        StandInJei jei = TestGame.LOADER.jei.get(0);
        // Categories come in this order, and the first two have their machine as catalyst.
        assertEquals(List.of(ANIMAL_MILKER_TYPE, BIOFUEL_GENERATOR_TYPE, BIOFUEL_GENERATOR_OUTPUT_TYPE), List.copyOf(jei.categories.keySet()));
        assertEquals(List.of(milker, BIOFUEL_GENERATOR_BLOCKITEM.get()), List.of(jei.getCatalysts(ANIMAL_MILKER_TYPE).get(0).m_41720_(), jei.getCatalysts(BIOFUEL_GENERATOR_TYPE).get(0).m_41720_()));
        List<EmptyRecipe> milk = jei.getRecipes(ANIMAL_MILKER_TYPE);
        Item[] in = {bottle, bucket, bucket}, out = {Items.f_42787_, HONEY.getBucket().get(), Items.f_42455_};
        String[] tips = {"333 mB of honey", "1000 mB of honey", "1000 mB of milk per cow or goat"};
        assertEquals(3, milk.size());
        for (int i = 0; i < 3; i++) {
            // The milk recipe, third in the list, sits at x 101 and both honey recipes at 57;
            // tooltips are read 23 pixels right of the slot x, at y 30.
            int x = i == 2 ? 101 : 57;
            assertEquals(List.of(List.of(INPUT, x, 1, in[i]), List.of(OUTPUT, x, 32, out[i])), jei.draw(ANIMAL_MILKER_TYPE, milk.get(i), pose, 0, 0).slots.stream().map(ClientSideTest::row).toList());
            assertEquals(List.of(tips[i]), text(jei.getTooltipStrings(ANIMAL_MILKER_TYPE, milk.get(i), x + 23, 30)));
        }
        Map<String, Integer> amounts = new LinkedHashMap<>();
        for (EmptyRecipeEntity r : jei.getRecipes(BIOFUEL_GENERATOR_TYPE)) {
            // Amounts are collected by the entity's class name for the check below.
            amounts.put(r.getEntity().getClass().getSimpleName(), r.getAmount());
            jei.draw(BIOFUEL_GENERATOR_TYPE, r, pose, 0, 0);
            assertEquals(List.of("Produces " + r.getAmount() + " mB of biofuel"), text(jei.getTooltipStrings(BIOFUEL_GENERATOR_TYPE, r, 17, 48)));
            // The amount tooltip covers x 17 but not 18.
            assertEquals(List.of(), jei.getTooltipStrings(BIOFUEL_GENERATOR_TYPE, r, 18, 48));
        }
        assertEquals(Map.of("Chicken", 28, "Cow", 126, "Goat", 117, "Parrot", 45, "Sheep", 117), amounts);
        EmptyRecipe output = jei.<EmptyRecipe>getRecipes(BIOFUEL_GENERATOR_OUTPUT_TYPE).get(0);
        assertEquals(List.of(List.of(INPUT, 23, 1, bucket), List.of(OUTPUT, 23, 32, fuel)), jei.draw(BIOFUEL_GENERATOR_OUTPUT_TYPE, output, pose, 0, 0).slots.stream().map(ClientSideTest::row).toList());
        assertEquals(List.of("1000 mB of biofuel"), text(jei.getTooltipStrings(BIOFUEL_GENERATOR_OUTPUT_TYPE, output, 0, 0)));

        MainScreen s = open(milker, pos);
        var area = jei.getGuiExtraAreas(s).get(0);
        // The extra area spans the side buttons at offsets 0, 20 and 40: 20 wide and 60 high.
        assertEquals(List.of(s.getSideButtonX(), s.getSideButtonY(), 20, 60), List.of(area.m_110085_(), area.m_110086_(), area.m_110090_(), area.m_110091_()));
        var areas = jei.getGuiClickableAreas(s, 0, 0);
        // The milker screen has two clickable areas, the second opening its recipes; the divider
        // screen has none.
        assertEquals(List.of(68, 112), areas.stream().map(c -> c.getArea().m_110085_()).toList());
        assertEquals(List.of(ANIMAL_MILKER_TYPE), areas.get(1).getRecipeTypes());
        assertEquals(List.of(), jei.getGuiClickableAreas(open(BABY_DIVIDER_BLOCKITEM.get(), new BlockPos(4, 64, 0)), 0, 0));
    }

    @Test
    void overlayShowsExcrementAndNextWorkInSeconds() {
        var jade = TestGame.LOADER.jade.get(0);
        Cow cow = game.spawn(new Cow(game.level), 20, 64, 20);
        ((ExcrementEntity) cow).setExcTime(259);
        MainBlockEntity killer = game.place(MOB_KILLER_STONE_BLOCKITEM.get(), pos);
        MainBlockEntity freezer = game.place(MOB_FREEZER_BLOCKITEM.get(), new BlockPos(4, 64, 0));
        // Five ticks take the 259 set above down to 254, and integer division by 20 gives 12 s.
        game.tick(5);
        // 254 ticks left; (200 - 5 + 20) / 20 = 10
        assertEquals(List.of("Excrement in 12 s"), text(jade.tooltip(cow, game.player)));
        assertEquals(List.of("Next work in 10 s"), text(jade.tooltip(killer, game.player)));
        // The freezer, without a timer, and the zombie, without excrement, both give empty
        // overlays.
        assertEquals(List.of(), jade.tooltip(freezer, game.player));
        assertEquals(List.of(), jade.tooltip(game.spawn(new Zombie(game.level), 20, 64, 25), game.player));
    }

    @Test
    void packetsSurviveEncodeAndDecodeAndIgnoreBadTargets() {
        // A negative x and a large z check that positions survive the round trip.
        BlockPos at = new BlockPos(-7, 70, 123456);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        ServerBoundChangeConfigSlot.encode(new ServerBoundChangeConfigSlot(at, 4, true, 1), buf);
        ServerBoundChangePoweredMode.encode(new ServerBoundChangePoweredMode(at, 2), buf);
        ServerBoundClickConfigButton.encode(new ServerBoundClickConfigButton(at, "Dojička".getBytes()), buf);
        // All three packets share one buffer, so they must be decoded in the order they were
        // encoded.
        var slot = new ServerBoundChangeConfigSlot(buf);
        var mode = new ServerBoundChangePoweredMode(buf);
        var button = new ServerBoundClickConfigButton(buf);
        // The non-ASCII title survives the round trip as well.
        assertEquals(List.of(at, 4, true, 1, at, 2, at, "Dojička"), List.of(slot.getPos(), slot.getDirection(), slot.isInput(), slot.getWay(),
                mode.getPos(), mode.getMode(), button.getBlockPos(), button.getTitle()));

        MainBlockEntity be = game.place(ANIMAL_SHEARER_BLOCKITEM.get(), pos);
        MainBlockEntity other = game.place(ANIMAL_SHEARER_BLOCKITEM.get(), new BlockPos(4, 64, 0));
        AbstractContainerMenu own = game.player.f_36096_;
        // Without that machine's menu open, the config click neither swaps the menu nor opens a
        // screen.
        INSTANCE.sendToServer(new ServerBoundClickConfigButton(pos, "x".getBytes()));
        assertSame(own, game.player.f_36096_);
        assertNull(mc.f_91080_);

        // with the first machine's menu open, bad sides, an unknown mode and the other machine's position change nothing
        game.use(ItemStack.f_41583_, pos);
        // With the first machine's menu now open, -1 and 6 lie outside the six sides and change
        // nothing.
        for (int dir : new int[]{-1, 6})
            INSTANCE.sendToServer(new ServerBoundChangeConfigSlot(pos, dir, true, 0));
        INSTANCE.sendToServer(new ServerBoundChangeConfigSlot(other.m_58899_(), 0, true, 0));
        // No machine stands at the position held by at, mode 3 is unknown, and the other machine's
        // menu is not the open one.
        INSTANCE.sendToServer(new ServerBoundChangePoweredMode(at, 2));
        INSTANCE.sendToServer(new ServerBoundChangePoweredMode(pos, 3));
        INSTANCE.sendToServer(new ServerBoundChangePoweredMode(other.m_58899_(), 2));
        // After all those packets both machines still have mode 0 and input -1 on every side.
        for (MainBlockEntity m : List.of(be, other)) {
            assertEquals(0, m.getPoweredMode());
            for (SideConfig.Side side : m.getSideConfig().getSides())
                assertEquals(-1, side.getAktualInputIndex());
        }
        // The config click acts on the open menu, which stays bound to be and now shows the config
        // view.
        INSTANCE.sendToServer(new ServerBoundClickConfigButton(other.m_58899_(), "x".getBytes()));
        assertSame(be, menu().getBlockEntity());
        assertTrue(menu().isShowConfig());
    }
}
