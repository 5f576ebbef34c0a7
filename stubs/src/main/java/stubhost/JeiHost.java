// Stand-in host for JEI (Just Enough Items) at run time: constructs each @JeiPlugin class found by
// ModLoader and calls it in JEI's order (categories, recipes, catalysts, then the running runtime).
// Like JEI's own vanilla plugin it lists the level's smithing recipes under RecipeTypes.SMITHING. It
// keeps the categories, the recipes and catalysts per type and what plugins hid, and lays a recipe
// out through its category's setRecipe with a builder that records every slot.
package stubhost;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.IFocus;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.IRecipeManager;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class JeiHost {
    /** One laid-out slot: what it is for, where it sits and the stacks it cycles through. */
    public record Slot(RecipeIngredientRole role, int x, int y, List<ItemStack> stacks) {
    }

    /** A drawable of the given size; what names the texture region or ingredient it shows. */
    public record Drawable(String what, int width, int height) implements IDrawable {
        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }
    }

    public final List<IModPlugin> plugins = new ArrayList<>();
    public final Map<RecipeType<?>, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    public final Map<RecipeType<?>, List<ItemStack>> catalysts = new LinkedHashMap<>();
    public final Map<RecipeType<?>, List<Object>> hidden = new LinkedHashMap<>();

    /** Runs JEI over the plugins ModLoader found (the mod must be loaded first). */
    public static JeiHost start() throws Exception {
        JeiHost jei = new JeiHost();
        for (String name : ModLoader.JEI_PLUGINS) {
            jei.plugins.add((IModPlugin) Class.forName(name).getConstructor().newInstance());
        }
        // These drawables only record what they would show and draw nothing, unlike JEI's, which
        // render their texture or ingredient.
        IGuiHelper gui = new IGuiHelper() {
            @Override
            public IDrawable createDrawable(ResourceLocation texture, int u, int v, int width, int height) {
                return new Drawable(texture + " at " + u + "," + v, width, height);
            }

            @Override
            public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
                return new Drawable(String.valueOf(ingredient), 16, 16);
            }
        };
        IJeiHelpers helpers = () -> gui;
        IRecipeCategoryRegistration categoryRegistration = new IRecipeCategoryRegistration() {
            @Override
            public void addRecipeCategories(IRecipeCategory<?>... added) {
                for (IRecipeCategory<?> category : added) jei.categories.put(category.getRecipeType(), category);
            }

            @Override
            public IJeiHelpers getJeiHelpers() {
                return helpers;
            }
        };
        IRecipeRegistration recipeRegistration = new IRecipeRegistration() {
            @Override
            public <T> void addRecipes(RecipeType<T> type, List<T> added) {
                jei.recipes.computeIfAbsent(type, t -> new ArrayList<>()).addAll(added);
            }
        };
        IRecipeCatalystRegistration catalystRegistration = (catalyst, types) -> {
            for (RecipeType<?> type : types) jei.catalysts.computeIfAbsent(type, t -> new ArrayList<>()).add(catalyst);
        };
        IRecipeManager manager = new IRecipeManager() {
            @Override
            public <T> void hideRecipes(RecipeType<T> type, Collection<T> recipes) {
                jei.hidden.computeIfAbsent(type, t -> new ArrayList<>()).addAll(recipes);
            }
        };
        IJeiRuntime runtime = () -> manager;

        // Only the category, recipe, catalyst and runtime steps run; JEI also calls the plugins'
        // other register steps, such as subtypes, ingredients and GUI handlers.
        for (IModPlugin plugin : jei.plugins) plugin.registerCategories(categoryRegistration);
        Level level = Minecraft.m_91087_().f_91073_;
        if (level != null) {
            recipeRegistration.addRecipes(RecipeTypes.SMITHING, level.m_7465_().m_44013_(net.minecraft.world.item.crafting.RecipeType.f_44113_));
        }
        for (IModPlugin plugin : jei.plugins) plugin.registerRecipes(recipeRegistration);
        for (IModPlugin plugin : jei.plugins) plugin.registerRecipeCatalysts(catalystRegistration);
        for (IModPlugin plugin : jei.plugins) plugin.onRuntimeAvailable(runtime);
        return jei;
    }

    /** The recipes of a type that JEI shows: those registered, less those hidden. */
    public List<Object> shown(RecipeType<?> type) {
        List<Object> shown = new ArrayList<>(recipes.getOrDefault(type, List.of()));
        shown.removeAll(hidden.getOrDefault(type, List.of()));
        return shown;
    }

    /** Lays a recipe out through its category, with no focus or with a focus on one item stack. */
    @SuppressWarnings("unchecked")
    public <T> List<Slot> layout(RecipeType<T> type, T recipe, @Nullable ItemStack focus) {
        IRecipeCategory<T> category = (IRecipeCategory<T>) categories.get(type);
        if (category == null) throw new IllegalArgumentException("No JEI category for " + type.getUid());
        List<Slot> slots = new ArrayList<>();
        IRecipeLayoutBuilder builder = (role, x, y) -> {
            Slot slot = new Slot(role, x, y, new ArrayList<>());
            slots.add(slot);
            return new IRecipeSlotBuilder() {
                @Override
                public IRecipeSlotBuilder addIngredients(net.minecraft.world.item.crafting.Ingredient ingredient) {
                    slot.stacks().addAll(List.of(ingredient.m_43908_()));
                    return this;
                }

                @Override
                public IRecipeSlotBuilder addItemStacks(List<ItemStack> stacks) {
                    slot.stacks().addAll(stacks);
                    return this;
                }
            };
        };
        IFocusGroup focuses = new IFocusGroup() {
            @Override
            public <V> Stream<IFocus<V>> getFocuses(IIngredientType<V> ingredientType) {
                if (focus == null || ingredientType != VanillaTypes.ITEM_STACK) return Stream.empty();
                IFocus<V> f = () -> () -> (V) focus;
                return Stream.of(f);
            }
        };
        category.setRecipe(builder, recipe, focuses);
        return slots;
    }
}
