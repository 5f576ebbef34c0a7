// Stand-in for JEI (Just Enough Items) API: an ingredient with its kind.
package mezz.jei.api.ingredients;

public interface ITypedIngredient<T> {
    T getIngredient();
}
