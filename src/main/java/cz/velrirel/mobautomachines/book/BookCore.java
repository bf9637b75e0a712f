/*
 * Builds the book's whole content once, while the class initializes: each static field constructs
 * a category with its pages and passes it through registerCategory. That call adds the category to
 * a shared list and, unless it is the menu, to the menu's own list. Static fields initialize in
 * the order written, so the shared list follows declaration order and the menu sees every other
 * category in that same order. getCategories hands out a read-only view of the shared list.
 */
package cz.velrirel.mobautomachines.book;

import cz.velrirel.mobautomachines.Registration;
import cz.velrirel.mobautomachines.book.component.BookCrafting;
import cz.velrirel.mobautomachines.book.component.BookImage;
import cz.velrirel.mobautomachines.book.component.BookText;
import cz.velrirel.mobautomachines.container.screen.BookScreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeType;

public class BookCore {
    /**
     * Declared before every category so the list already exists when the first registerCategory
     * call adds to it.
     */
    private static final List<BookCategory> BOOK_CATEGORIES = new ArrayList<>();

    /**
     * Must be initialized before any other category, because registerCategory casts MENU, and a
     * category registered above it would find MENU still null. The menu itself skips that cast
     * since isMenu is true, which matters because MENU is not yet assigned during its own
     * registration.
     */
    private static final BookCategory MENU = registerCategory(new BookMenu());

    /**
     * Registered second, so GUI is index 1 in the shared list and index 0 in the menu's list. It
     * is the only category given an image icon instead of item icons, so its icon list stays
     * empty. Its eight pages pair titles, screenshots and texts, with two pages holding only a
     * follow-on text.
     */
    private static final BookCategory GUI = registerCategory(new BookCategory("gui")
            .addIcon(new IconImage(BookScreen.BOOK_COMPONENT_LOCATION, 102, 0))
            .addPage(new BookPage().setTitle("gui").addComponent(new BookText("gui")))
            .addPage(new BookPage().setTitle("gui_without_inventory").addComponent(new BookImage(new ResourceLocation("mobautomachines", "textures/gui/book/machine_without.png"), 176, 83, 2)).addComponent(new BookText("gui_without_inventory")))
            .addPage(new BookPage().setTitle("gui_with_inventory").addComponent(new BookImage(new ResourceLocation("mobautomachines", "textures/gui/book/machine_with.png"), 176, 83, 2)).addComponent(new BookText("gui_with_inventory")))
            .addPage(new BookPage().setTitle("gui_milker").addComponent(new BookImage(new ResourceLocation("mobautomachines", "textures/gui/book/machine_milker.png"), 176, 83, 2)).addComponent(new BookText("gui_milker")))
            .addPage(new BookPage().addComponent(new BookText("gui_milker2")))
            .addPage(new BookPage().setTitle("gui_side_button").addComponent(new BookText("gui_side_button")))
            .addPage(new BookPage().setTitle("side_configuration").addComponent(new BookImage(new ResourceLocation("mobautomachines", "textures/gui/book/machine_config.png"), 176, 166, 2)).addComponent(new BookText("side_configuration")))
            .addPage(new BookPage().addComponent(new BookText("side_configuration_2")))
    );

    /**
     * Icons here and below come from m_7968_ on registered entries, and those get() calls run
     * during class initialization, so BookCore must first be used only after the registration
     * entries can be read.
     */
    private static final BookCategory BIOFUEL_BUCKET = registerCategory(new BookCategory("biofuel_bucket")
            .addIcons(Registration.BIOFUEL.getBucket().get().m_7968_())
            .addPage(new BookPage().setTitle("biofuel_bucket").addComponent(new BookText("biofuel_bucket")))
    );

    /**
     * One page that combines the text with a single recipe component naming one recipe.
     */
    private static final BookCategory HONEY_BUCKET = registerCategory(new BookCategory("honey_bucket")
            .addIcons(Registration.HONEY.getBucket().get().m_7968_())
            .addPage(new BookPage().setTitle("honey_bucket")
                    .addComponent(new BookText("honey_bucket"))
                    .addComponent(new BookCrafting(RecipeType.f_44107_, "honey_bottle")))
    );


    /**
     * Same one-page shape as the honey bucket: text followed by its recipe.
     */
    private static final BookCategory MACHINE_BLOCK = registerCategory(new BookCategory("machine_block")
            .addIcons(Registration.MACHINE_BLOCK_BLOCKITEM.get().m_7968_())
            .addPage(new BookPage().setTitle("machine_block")
                    .addComponent(new BookText("machine_block"))
                    .addComponent(new BookCrafting(RecipeType.f_44107_, "machine_block"))
            )
    );


    /**
     * Split over two pages, with the recipe on the second page under the follow-on text.
     */
    private static final BookCategory BIOFUEL_GENERATOR = registerCategory(new BookCategory("biofuel_generator")
            .addIcons(Registration.BIOFUEL_GENERATOR_BLOCKITEM.get().m_7968_())
            .addPage(new BookPage().setTitle("biofuel_generator").addComponent(new BookText("biofuel_generator")))
            .addPage(new BookPage().addComponent(new BookText("biofuel_generator_2")).addComponent(new BookCrafting(RecipeType.f_44107_, "biofuel_generator")))
    );

    /**
     * Two icons, one per divider, and one page for each divider pairing its text with its own
     * recipe.
     */
    private static final BookCategory DIVIDER = registerCategory(new BookCategory("divider")
            .addIcons(Registration.BABY_DIVIDER_BLOCKITEM.get().m_7968_(), Registration.ADULT_DIVIDER_BLOCKITEM.get().m_7968_())
            .addPage(new BookPage().setTitle("divider")
                    .addComponent(new BookText("baby_divider"))
                    .addComponent(new BookCrafting(RecipeType.f_44107_, "baby_divider"))
            )
            .addPage(new BookPage()
                    .addComponent(new BookText("adult_divider"))
                    .addComponent(new BookCrafting(RecipeType.f_44107_, "adult_divider"))
            )
    );

    /**
     * Two pages, with the recipe after the second text on the second page.
     */
    private static final BookCategory ANIMAL_SHEARER = registerCategory(new BookCategory("animal_shearer")
            .addIcons(Registration.ANIMAL_SHEARER_BLOCKITEM.get().m_7968_())
            .addPage(new BookPage().setTitle("animal_shearer")
                    .addComponent(new BookText("animal_shearer"))
            )
            .addPage(new BookPage()
                    .addComponent(new BookText("animal_shearer_2"))
                    .addComponent(new BookCrafting(RecipeType.f_44107_, "animal_shearer"))
            )
    );

    /**
     * The second page holds only the recipe, with no text.
     */
    private static final BookCategory ANIMAL_FEEDER = registerCategory(new BookCategory("animal_feeder")
            .addIcons(Registration.ANIMAL_FEEDER_BLOCKITEM.get().m_7968_())
            .addPage(new BookPage().setTitle("animal_feeder")
                    .addComponent(new BookText("animal_feeder"))
            )
            .addPage(new BookPage()
                    .addComponent(new BookCrafting(RecipeType.f_44107_, "animal_feeder"))
            )
    );

    /**
     * Four icons, one per tier, while a single recipe component on the second page lists all four
     * recipe names.
     */
    private static final BookCategory MOB_KILLER = registerCategory(new BookCategory("mob_killer")
            .addIcons(
                    Registration.MOB_KILLER_STONE_BLOCKITEM.get().m_7968_(),
                    Registration.MOB_KILLER_IRON_BLOCKITEM.get().m_7968_(),
                    Registration.MOB_KILLER_GOLD_BLOCKITEM.get().m_7968_(),
                    Registration.MOB_KILLER_DIAMOND_BLOCKITEM.get().m_7968_()
            )
            .addPage(new BookPage().setTitle("mob_killer")
                    .addComponent(new BookText("mob_killer"))
            )
            .addPage(new BookPage()
                    .addComponent(new BookText("mob_killer_2"))
                    .addComponent(new BookCrafting(RecipeType.f_44107_, "mob_killer_stone", "mob_killer_iron", "mob_killer_gold", "mob_killer_diamond"))
            )
    );

    /**
     * BookText takes an extra "%" argument here, unlike the other text components.
     */
    private static final BookCategory BABY_GROWER = registerCategory(new BookCategory("baby_grower")
            .addIcons(Registration.BABY_GROWER_BLOCKITEM.get().m_7968_())
            .addPage(new BookPage().setTitle("baby_grower")
                    .addComponent(new BookText("baby_grower", "%"))
                    .addComponent(new BookCrafting(RecipeType.f_44107_, "baby_grower"))
            )
    );

    /**
     * One page with text then recipe.
     */
    private static final BookCategory MOB_DETECTOR = registerCategory(new BookCategory("mob_detector")
            .addIcons(Registration.MOB_DETECTOR_BLOCKITEM.get().m_7968_())
            .addPage(new BookPage().setTitle("mob_detector")
                    .addComponent(new BookText("mob_detector"))
                    .addComponent(new BookCrafting(RecipeType.f_44107_, "mob_detector"))
            )
    );

    /**
     * Like the mob killer, one recipe component names four recipes, here the base fisher and three
     * variants.
     */
    private static final BookCategory AUTO_FISHER = registerCategory(new BookCategory("auto_fisher")
            .addIcons(Registration.AUTO_FISHER_BLOCKITEM.get().m_7968_())
            .addPage(new BookPage().setTitle("auto_fisher")
                    .addComponent(new BookText("auto_fisher"))
            )
            .addPage(new BookPage()
                    .addComponent(new BookText("auto_fisher_2"))
                    .addComponent(new BookCrafting(RecipeType.f_44107_, "auto_fisher", "auto_fisher_luck", "auto_fisher_luck2", "auto_fisher_luck3"))
            )
    );

    /**
     * The second page holds only the recipe, the same layout as the animal feeder.
     */
    private static final BookCategory ANIMAL_MILKER = registerCategory(new BookCategory("animal_milker")
            .addIcons(Registration.ANIMAL_MILKER_BLOCKITEM.get().m_7968_())
            .addPage(new BookPage().setTitle("animal_milker")
                    .addComponent(new BookText("animal_milker"))
            )
            .addPage(new BookPage()
                    .addComponent(new BookCrafting(RecipeType.f_44107_, "animal_milker"))
            )
    );

    /**
     * One page with text then recipe.
     */
    private static final BookCategory MOB_FREEZER = registerCategory(new BookCategory("mob_freezer")
            .addIcons(Registration.MOB_FREEZER_BLOCKITEM.get().m_7968_())
            .addPage(new BookPage().setTitle("mob_freezer")
                    .addComponent(new BookText("mob_freezer"))
                    .addComponent(new BookCrafting(RecipeType.f_44107_, "mob_freezer"))
            )
    );

    /**
     * Seven icons, one per range upgrade. The first three pages pair texts with recipes, up to
     * three pairs on one page, and the fourth page holds only an image built with two numbers
     * instead of the three used by the GUI screenshots.
     */
    private static final BookCategory UPGRADES = registerCategory(new BookCategory("upgrades")
            .addIcons(Registration.EMPTY_RANGE_UPGRADE.get().m_7968_(),
                    Registration.COPPER_RANGE_UPGRADE.get().m_7968_(),
                    Registration.IRON_RANGE_UPGRADE.get().m_7968_(),
                    Registration.GOLD_RANGE_UPGRADE.get().m_7968_(),
                    Registration.EMERALD_RANGE_UPGRADE.get().m_7968_(),
                    Registration.DIAMOND_RANGE_UPGRADE.get().m_7968_(),
                    Registration.NETHERITE_RANGE_UPGRADE.get().m_7968_())
            .addPage(new BookPage().setTitle("upgrades")
                    .addComponent(new BookText("empty_upgrade"))
                    .addComponent(new BookCrafting(RecipeType.f_44107_, "empty_range_upgrade"))
                    .addComponent(new BookText("upgrades_info"))
            )
            .addPage(new BookPage()
                    .addComponent(new BookText("copper_range"))
                    .addComponent(new BookCrafting(RecipeType.f_44107_, "copper_range_upgrade"))
                    .addComponent(new BookText("iron_upgrade"))
                    .addComponent(new BookCrafting(RecipeType.f_44107_, "iron_range_upgrade"))
                    .addComponent(new BookText("gold_upgrade"))
                    .addComponent(new BookCrafting(RecipeType.f_44107_, "gold_range_upgrade"))
            )
            .addPage(new BookPage()
                    .addComponent(new BookText("emerald_upgrade"))
                    .addComponent(new BookCrafting(RecipeType.f_44107_, "emerald_range_upgrade"))
                    .addComponent(new BookText("diamond_upgrade"))
                    .addComponent(new BookCrafting(RecipeType.f_44107_, "diamond_range_upgrade"))
                    .addComponent(new BookText("netherite_upgrade"))
                    .addComponent(new BookCrafting(RecipeType.f_44107_, "netherite_range_upgrade"))
            )
            .addPage(new BookPage()
                    .addComponent(new BookImage(new ResourceLocation("mobautomachines", "textures/gui/book/range_upgrade.png"), 982, 981))
            )
    );

    /**
     * A single page of text and no recipe.
     */
    private static final BookCategory EXPERIENCE_ORB = registerCategory(new BookCategory("experience_orb")
            .addIcons(Registration.EXPERIENCE_ORB.get().m_7968_()).addPage(new BookPage().setTitle("experience_orb").addComponent(new BookText("experience_orb")))
    );

    /**
     * Registered last, making it index 17 of 18 in the shared list and index 16 of 17 in the
     * menu's list.
     */
    private static final BookCategory VILLAGER_CARRIER = registerCategory(new BookCategory("villager_carrier")
            .addIcons(Registration.VILLAGER_CARRIER.get().m_7968_())
            .addPage(new BookPage().setTitle("villager_carrier").addComponent(new BookText("villager_carrier")))
            .addPage(new BookPage().addComponent(new BookText("villager_carrier_2")).addComponent(new BookCrafting(RecipeType.f_44107_, "villager_carrier")))
    );


    /**
     * Adds to the shared list first, then to the menu unless the category is the menu; returning
     * the argument lets each field register and store its category in one expression.
     */
    private static BookCategory registerCategory(BookCategory category) {
        BOOK_CATEGORIES.add(category);
        if (!category.isMenu()) {
            ((BookMenu)MENU).addCategory(category);
        }
        return category;
    }
    public static List<BookCategory> getCategories() {
        // Callers get a read-only view, so categories can only be added through the private
        // registerCategory during initialization.
        return Collections.unmodifiableList(BOOK_CATEGORIES);
    }
    /**
     * All state is static; an instance holds nothing.
     */
    public BookCore() {}
}
