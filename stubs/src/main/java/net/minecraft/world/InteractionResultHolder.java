// Stand-in for Minecraft's InteractionResultHolder: a use result and the resulting stack.
package net.minecraft.world;

public record InteractionResultHolder<T>(boolean success, T getObject) {
    public static <T> InteractionResultHolder<T> m_19092_(T o, boolean clientSide) { return new InteractionResultHolder<>(true, o); }
    public static <T> InteractionResultHolder<T> m_19098_(T o) { return new InteractionResultHolder<>(false, o); }
}
