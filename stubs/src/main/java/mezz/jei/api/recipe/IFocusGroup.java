// Stand-in for JEI (Just Enough Items) API: the ingredients the user looked up.
package mezz.jei.api.recipe;

import java.util.stream.Stream;

import mezz.jei.api.ingredients.IIngredientType;

public interface IFocusGroup {
    <T> Stream<IFocus<T>> getFocuses(IIngredientType<T> ingredientType);
}
