// Stand-in for JEI's IIngredientType.
package mezz.jei.api.ingredients;

public record IIngredientType<T>(Class<? extends T> ingredientClass) {}
