// Stand-in for Minecraft's RecipeManager: reads shapeless crafting and smelting recipes from data/*/recipes/*.json on the classpath.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.FMLLoader;

public class RecipeManager {
    public final List<Recipe<?>> recipes = new ArrayList<>();

    public RecipeManager() {
        for (URL u : FMLLoader.resources("data", "recipes/")) {
            try (InputStreamReader r = new InputStreamReader(u.openStream(), StandardCharsets.UTF_8)) {
                JsonObject o = JsonParser.parseReader(r).getAsJsonObject();
                String type = o.get("type").getAsString();
                // Only shapeless crafting and smelting recipes load, and other types are skipped;
                // each ingredient must name one item, whereas Minecraft also accepts tags.
                if (type.equals("minecraft:crafting_shapeless")) {
                    List<Item> in = new ArrayList<>();
                    for (JsonElement e : o.getAsJsonArray("ingredients")) in.add(item(e.getAsJsonObject().get("item").getAsString()));
                    recipes.add(new ShapelessRecipe(in, result(o.get("result"))));
                } else if (type.equals("minecraft:smelting")) {
                    recipes.add(new AbstractCookingRecipe(item(o.getAsJsonObject("ingredient").get("item").getAsString()),
                        result(o.get("result")), o.get("experience").getAsFloat(), o.has("cookingtime") ? o.get("cookingtime").getAsInt() : 200));
                }
            } catch (Exception e) { throw new IllegalStateException("bad recipe " + u, e); }
        }
    }

    private static Item item(String id) { return Items.get(id); }

    private static ItemStack result(JsonElement e) {
        if (e.isJsonPrimitive()) return new ItemStack(item(e.getAsString()));
        JsonObject o = e.getAsJsonObject();
        return new ItemStack(item(o.get("item").getAsString()), o.has("count") ? o.get("count").getAsInt() : 1);
    }

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<? extends T> type, C c, Level level) {
        for (Recipe<?> r : recipes)
            if (r.type() == type && ((Recipe<C>) r).m_5818_(c, level)) return Optional.of((T) r);
        return Optional.empty();
    }
}
