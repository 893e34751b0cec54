// Stand-in for Forge's ForgeMod: the attributes Forge adds.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.RegistryObject;

public class ForgeMod {
    public static final RegistryObject<Attribute> STEP_HEIGHT_ADDITION = attr("step_height_addition", 0);
    public static final RegistryObject<Attribute> BLOCK_REACH = attr("block_reach", 4.5);
    public static final RegistryObject<Attribute> ENTITY_REACH = attr("entity_reach", 3);
    public static final RegistryObject<Attribute> SWIM_SPEED = attr("swim_speed", 1);

    private static RegistryObject<Attribute> attr(String name, double def) {
        return RegistryObject.of(new ResourceLocation("forge", name), new Attribute(name, def));
    }
}
