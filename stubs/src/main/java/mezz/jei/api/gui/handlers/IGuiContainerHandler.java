// Stand-in for JEI's IGuiContainerHandler.
package mezz.jei.api.gui.handlers;

import java.util.List;

import net.minecraft.client.renderer.Rect2i;

public interface IGuiContainerHandler<T> {
    default List<Rect2i> getGuiExtraAreas(T screen) { return List.of(); }
}
