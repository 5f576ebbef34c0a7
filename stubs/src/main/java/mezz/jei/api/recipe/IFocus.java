// Stand-in for JEI (Just Enough Items) API: an ingredient the user looked up.
package mezz.jei.api.recipe;

import mezz.jei.api.ingredients.ITypedIngredient;

public interface IFocus<T> {
    ITypedIngredient<T> getTypedValue();
}
