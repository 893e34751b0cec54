/*
 * Client screen for the modular inventory menu. It places a recipe book beside a tinted 232×206
 * panel, with page and scroll chevrons, optional sort and theme buttons, up to five module tabs, a
 * disposal slot and a delete/keep dialog. Sort, theme, delete and keep send menu button ids
 * through press; the page chevrons send ChangePage packets and the tabs call openTab, while
 * up/down only change the local scroll. The tab column is cached in lastTabs/lastScroll, so
 * rebuildTabs recreates TabWidgets only when the tab list or scroll changes. Each rebuild and
 * every render frame calls layout, which places widgets from f_97735_ + PX. While the trash
 * container holds an item, clicks go only to the dialog.
 */
package com.dravetra.client;

import com.dravetra.menu.ModularMenu;
import com.dravetra.module.ModularData;
import com.dravetra.module.ModuleItem;
import com.dravetra.module.ModuleType;
import com.dravetra.net.Network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.client.gui.screens.recipebook.RecipeUpdateListener;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/** Modular inventory screen with recipe book, module tabs and a disposal slot. */
public class ModularScreen extends AbstractContainerScreen<ModularMenu> implements RecipeUpdateListener {
    private static final ResourceLocation RECIPE_BUTTON = new ResourceLocation("textures/gui/recipe_button.png");

    /**
     * Offset from f_97735_ to the drawn panel: the panel art and every widget sit at f_97735_ +
     * PX, while slot coordinates are added to f_97735_ alone.
     */
    private static final int PX = ModularMenu.PX;
    private static final ResourceLocation INVENTORY = new ResourceLocation("textures/gui/container/inventory.png");

    /** Panel tint colours, picked by the theme index. */
    private static final int[] THEMES = {0xFFFFFF, 0xFFB0B0, 0xFFD0A0, 0xFFFFA8, 0xB0FFB0,
            0xA8F0FF, 0xB0B8FF, 0xD8B0FF, 0xFFB8E0, 0x777788};
    /**
     * Cap on TabWidgets at once; scroll is clamped to 0..size-5, so 8 tab modules allow scroll 0
     * to 3.
     */
    private static final int VISIBLE_TABS = 5;

    private final RecipeBookComponent book = new RecipeBookComponent();
    /**
     * Set in m_7856_ when the screen is under 379 px wide; with the book open, a narrow screen
     * draws only the book and ignores the panel.
     */
    private boolean narrow;
    /**
     * Set by the book button so the mouse release that follows the toggle is swallowed in m_6348_.
     */
    private boolean bookClicked;
    /**
     * Index into the tab list of the first visible tab; any change is clamped by rebuildTabs.
     */
    private int scroll;
    /**
     * An empty list with -1 means nothing is built yet. Since scroll is clamped to 0 or more, the
     * first rebuildTabs always differs from -1 and creates the widgets.
     */
    private List<Integer> lastTabs = List.of();
    private int lastScroll = -1;

    private final List<TabWidget> tabWidgets = new ArrayList<>();
    private ImageButton bookBtn;
    private ChevronButton prev, next, up, down;
    private Button sort, theme, del, keep;

    public ModularScreen(ModularMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // Panel size is 232×206; the inventory texture covers only the top 176×166, and the rows
        // below hold the module well.
        this.f_97726_ = 232;
        this.f_97727_ = 206;
    }

    public int left() { return f_97735_; }
    public int top() { return f_97736_; }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Centred on a 166-tall area rather than the full 206, so the extra 40 rows hang below the
        // centre; the module well is drawn at y+168.
        this.f_97736_ = (this.f_96544_ - 166) / 2;
        narrow = this.f_96543_ < 379;
        book.m_100309_(this.f_96543_, this.f_96544_, this.f_96541_, narrow, this.f_97732_);
        // The left edge comes from the book, given the screen width and panel width; it must be
        // set before layout, which bases every position on it.
        this.f_97735_ = book.m_181401_(this.f_96543_, this.f_97726_);
        // Toggling the book can move the panel, so the left edge is recomputed inside the
        // callback. Like the other buttons, this one starts at 0,0 and layout gives it its real
        // position.
        bookBtn = this.m_142416_(new ImageButton(0, 0, 20, 18, 0, 0, 19, RECIPE_BUTTON, b -> {
            book.m_100384_();
            this.f_97735_ = book.m_181401_(this.f_96543_, this.f_97726_);
            this.bookClicked = true;
        }));
        this.m_7787_(book);
        this.m_264313_(book);

        // Page controls and the optional module buttons.
        prev = this.m_142416_(new ChevronButton(0, 0, 14, 14, ChevronButton.LEFT, () -> changePage(-1)));
        next = this.m_142416_(new ChevronButton(0, 0, 14, 14, ChevronButton.RIGHT, () -> changePage(1)));
        sort = this.m_142416_(Button.m_253074_(Component.m_237113_("S"), b -> press(ModularMenu.BTN_SORT))
                .m_252987_(0, 0, 14, 14).m_257505_(Tooltip.m_257550_(Component.m_237115_("gui.dravetra.sort"))).m_253136_());
        theme = this.m_142416_(Button.m_253074_(Component.m_237113_("*"), b -> press(ModularMenu.BTN_THEME))
                .m_252987_(0, 0, 12, 12).m_257505_(Tooltip.m_257550_(Component.m_237115_("gui.dravetra.theme"))).m_253136_());

        // These only change the local offset; rebuildTabs clamps it at once, so presses past
        // either end leave scroll unchanged.
        up = this.m_142416_(new ChevronButton(0, 0, 22, 12, ChevronButton.UP, () -> { scroll--; rebuildTabs(); }));
        down = this.m_142416_(new ChevronButton(0, 0, 22, 12, ChevronButton.DOWN, () -> { scroll++; rebuildTabs(); }));

        del = this.m_142416_(Button.m_253074_(Component.m_237115_("gui.dravetra.delete"),
                b -> press(ModularMenu.BTN_DELETE)).m_252987_(0, 0, 60, 14).m_253136_());
        keep = this.m_142416_(Button.m_253074_(Component.m_237115_("gui.dravetra.keep"),
                b -> press(ModularMenu.BTN_KEEP)).m_252987_(0, 0, 60, 14).m_253136_());

        // Forces the next rebuildTabs to recreate the tab widgets even when the tab list and
        // scroll match the cached values.
        lastScroll = -1;
        rebuildTabs();
        // Runs after every button exists, because layout returns early while bookBtn is null.
        layout();
    }

    private void press(int id) {
        // Sends the BTN_ id together with the menu's f_38840_ through f_91072_, so the action
        // itself is decided outside this screen.
        this.f_96541_.f_91072_.m_105208_(this.f_97732_.f_38840_, id);
    }

    /**
     * Only sends the request; prev/next never change data.page here, and the label and chevron
     * states follow whatever page the data holds.
     */
    private void changePage(int d) { Network.CHANNEL.sendToServer(new Network.ChangePage(d)); }

    /**
     * Checks slot 0 of the menu's trash container; a non-empty stack turns on the delete/keep
     * dialog, and drawing, tick updates and click handling all branch on it.
     */
    private boolean pending() { return !this.f_97732_.trash.m_8020_(0).m_41619_(); }

    /**
     * Called every tick from m_181908_ and after each scroll action. It reads the tab indices
     * afresh, clamps scroll, returns early when nothing changed, and otherwise removes the old
     * TabWidgets and builds one for each visible index.
     */
    private void rebuildTabs() {
        List<Integer> all = this.f_97732_.data.tabIndices();
        // Example: 7 tab indices with scroll 4 allow at most 7-5=2, so scroll becomes 2 and tabs
        // for entries 2 to 6 are built; with 3 or fewer indices scroll is forced to 0.
        scroll = Mth.m_14045_(scroll, 0, Math.max(0, all.size() - VISIBLE_TABS));
        // List.equals compares element by element, so a fresh list holding the same indices does
        // not trigger a rebuild.
        if (all.equals(lastTabs) && scroll == lastScroll) return;
        lastTabs = all;
        lastScroll = scroll;
        for (TabWidget w : tabWidgets) this.m_169411_(w);
        tabWidgets.clear();
        for (int i = 0; i < VISIBLE_TABS && scroll + i < all.size(); i++) {
            // The entry is a module slot index, copied into a final local so each tab's callback
            // opens its own module.
            final int idx = all.get(scroll + i);
            ItemStack icon = this.f_97732_.data.modules.get(idx);
            // The cast and the t.tab.name() lookup require that every listed index holds a
            // ModuleItem whose type has a non-null tab.
            ModuleType t = ((ModuleItem) icon.m_41720_()).type;
            TabWidget w = new TabWidget(0, 0, icon, Component.m_237115_("tab.dravetra." + t.tab.name()), false,
                    () -> openTab(idx));
            tabWidgets.add(w);
            this.m_142416_(w);
        }
        // Only reached after a rebuild, so the new tabs, which were created at 0,0, get placed in
        // the column.
        layout();
    }

    static void openTab(int idx) {
        // Sets the ClientState fields before sending OpenTab, so they hold the requested index as
        // soon as the packet is sent.
        ClientState.pendingTab = true;
        ClientState.currentTab = idx;
        Network.CHANNEL.sendToServer(new Network.OpenTab(idx));
    }

    /** Positions all widgets relative to the panel. */
    private void layout() {
        int px = f_97735_ + PX;
        if (bookBtn == null) return; // not yet initialised (layout() can run early)
        // The book button is placed from the screen height, not from the panel top, so it stays
        // put when f_97736_ is offset.
        bookBtn.m_264152_(px + 104, this.f_96544_ / 2 - 22);
        prev.m_264152_(px + 126, f_97736_ + 66);
        next.m_264152_(px + 142, f_97736_ + 66);
        sort.m_264152_(px + 158, f_97736_ + 66);
        theme.m_264152_(px + 160, f_97736_ + 6);
        up.m_264152_(px + 178, f_97736_);
        down.m_264152_(px + 178, f_97736_ + 130);
        del.m_264152_(px + 31, f_97736_ + 46);
        keep.m_264152_(px + 31, f_97736_ + 62);
        // Tabs stack 23 px apart starting at top+14. The fifth sits at top+106 and ends at
        // top+128, which falls between the up chevron (top to top+12) and the down chevron at
        // top+130.
        for (int i = 0; i < tabWidgets.size(); i++) tabWidgets.get(i).m_264152_(px + 178, f_97736_ + 14 + 23 * i);
    }

    @Override
    public void m_181908_() {
        // Runs each tick and refreshes button states from the menu data before the tab check.
        super.m_181908_();
        this.book.m_100386_();
        ModularData d = this.f_97732_.data;
        // Sort and theme use f_93624_ and follow whether their module is installed; delete and
        // keep use the same flag and follow pending.
        sort.f_93624_ = d.has(ModuleType.AUTO_SORT);
        theme.f_93624_ = d.has(ModuleType.CHROMATIC_THEME);
        boolean hasPending = pending(); del.f_93624_ = hasPending; keep.f_93624_ = hasPending;
        prev.f_93623_ = d.page > 0;
        // With 3 pages, next is disabled on page 2 (0-based) and prev on page 0.
        next.f_93623_ = d.page < d.pageCount() - 1;
        up.f_93623_ = scroll > 0;
        // Uses lastTabs from the previous rebuild, because rebuildTabs runs after this line; a
        // change in tab count updates the chevron one tick later.
        down.f_93623_ = scroll < Math.max(0, lastTabs.size() - VISIBLE_TABS);
        rebuildTabs();
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partial) {
        // Layout runs every frame, so the widgets follow the panel whenever f_97735_ or the screen
        // size changes.
        layout();
        // A narrow screen with the book open draws only the background and the book; otherwise the
        // panel comes first and the book and its overlay go on top at the panel origin.
        if (this.book.m_100385_() && this.narrow) {
            this.m_280273_(g);
            this.book.m_88315_(g, mouseX, mouseY, partial);
        } else {
            super.m_88315_(g, mouseX, mouseY, partial);
            this.book.m_88315_(g, mouseX, mouseY, partial);
            this.book.m_280128_(g, f_97735_, f_97736_, false, partial);
        }
        // Draws the trash label at the cursor only when f_97734_ is the slot with index TRASH and
        // that slot holds nothing.
        if (this.f_97734_ != null && this.f_97734_.f_40219_ == ModularMenu.TRASH && !this.f_97734_.m_6657_())
            g.m_280557_(this.f_96547_, Component.m_237115_("gui.dravetra.trash"), mouseX, mouseY);
        this.m_280072_(g, mouseX, mouseY);
        this.book.m_280545_(g, f_97735_, f_97736_, mouseX, mouseY);
    }

    /**
     * Scales each channel by f, clamps it to 0..255 and forces full alpha. For example, 0xFFB0B0
     * at 1.18 gives r 300→255 and g 207.68→207, so 0xFFFFCFCF.
     */
    private static int shade(int rgb, float f) {
        int r = Mth.m_14045_((int) (((rgb >> 16) & 255) * f), 0, 255);
        int g = Mth.m_14045_((int) (((rgb >> 8) & 255) * f), 0, 255);
        int b = Mth.m_14045_((int) ((rgb & 255) * f), 0, 255);
        return 0xFF000000 | r << 16 | g << 8 | b;
    }

    /** Bevelled panel: black border, light top-left edge, dark bottom-right edge. */
    private static void panel(GuiGraphics g, int x, int y, int w, int h, int base) {
        g.m_280509_(x, y, x + w, y + h, 0xFF000000);
        g.m_280509_(x + 1, y + 1, x + w - 1, y + h - 1, shade(base, 1.18f));
        g.m_280509_(x + 2, y + 2, x + w - 1, y + h - 1, shade(base, 0.6f));
        g.m_280509_(x + 2, y + 2, x + w - 2, y + h - 2, shade(base, 1.0f));
    }

    /**
     * Three overlapping fills cut the corners in a two-step stair: row 0 starts 2 px in, row 1
     * starts 1 px in, and the rows from 2 down span the full width.
     */
    private static void roundBox(GuiGraphics g, int x, int y, int w, int h, int c) {
        g.m_280509_(x + 2, y, x + w - 2, y + h, c);
        g.m_280509_(x, y + 2, x + w, y + h - 2, c);
        g.m_280509_(x + 1, y + 1, x + w - 1, y + h - 1, c);
    }

    /**
     * The order matters: a type with slots > 0 is blue even when it also has a tab.
     */
    private static int categoryColor(ItemStack s) {
        if (s.m_41720_() instanceof ModuleItem m) {
            if (m.type.slots > 0) return 0xFF3B82F6;
            if (m.type.tab != null) return 0xFF22C55E;
            return 0xFFF59E0B;
        }
        return 0xFF888888;
    }

    /**
     * Four 1-px strips inside the w×h rectangle, so the outline adds nothing outside the given
     * bounds.
     */
    private static void outline(GuiGraphics g, int x, int y, int w, int h, int c) {
        g.m_280509_(x, y, x + w, y + 1, c);
        g.m_280509_(x, y + h - 1, x + w, y + h, c);
        g.m_280509_(x, y, x + 1, y + h, c);
        g.m_280509_(x + w - 1, y, x + w, y + h, c);
    }

    /** Draws a small padlock icon. */
    private void padlock(GuiGraphics g, int cx, int cy) {
        int body = 0xFFE8E8E8;
        g.m_280509_(cx + 5, cy + 3, cx + 11, cy + 4, body);   // shackle top
        g.m_280509_(cx + 5, cy + 3, cx + 6, cy + 8, body);
        g.m_280509_(cx + 10, cy + 3, cx + 11, cy + 8, body);
        g.m_280509_(cx + 4, cy + 8, cx + 12, cy + 14, body);  // body
        g.m_280509_(cx + 7, cy + 10, cx + 9, cy + 12, 0xFF555555);   // keyhole
    }

    @Override
    protected void m_7286_(GuiGraphics g, float partial, int mx, int my) {
        // Theme tint for the panel art and the covers of locked storage slots.
        int tint = THEMES[this.f_97732_.data.theme() % THEMES.length];
        float tr = ((tint >> 16) & 0xFF) / 255f;
        float tg = ((tint >> 8) & 0xFF) / 255f;
        float tb = (tint & 0xFF) / 255f;
        // The 198 grey of the panel, scaled by the tint; the white theme gives 0xFFC6C6C6, so the
        // covers match the untinted texture.
        int cover = 0xFF000000 | (int)(198f * tr) << 16 | (int)(198f * tg) << 8 | (int)(198f * tb);
        int slotCol = 0xFF000000 | (int)(139f * tr) << 16 | (int)(139f * tg) << 8 | (int)(139f * tb);
        int x = f_97735_ + PX, y = f_97736_;

        // The colour is set only for the texture blit and then reset to white, so later fills and
        // items are not tinted.
        g.m_280246_(tr, tg, tb, 1.0f);
        g.m_280218_(INVENTORY, x, y, 0, 0, 176, 166);
        g.m_280246_(1.0f, 1.0f, 1.0f, 1.0f);

        // Draws the player f_91074_ anchored at x+51, y+75 at size 30, with offsets taken from the
        // cursor relative to that point (the vertical one measured 50 px higher).
        InventoryScreen.m_274545_(g, x + 51, y + 75, 30, x + 51 - mx, y + 75 - 50 - my, this.f_96541_.f_91074_);

        // Locked storage slots are covered with the tinted panel colour.
        for (Slot s : this.f_97732_.f_38839_) {
            if (s instanceof ModularMenu.StorageSlot ss && ss.locked())
                g.m_280509_(f_97735_ + s.f_40220_ - 1, f_97736_ + s.f_40221_ - 1, f_97735_ + s.f_40220_ + 17,
                        f_97736_ + s.f_40221_ + 17, cover);
        }

        // Translucent well behind the module slots.
        roundBox(g, x + 23, y + 168, 130, 38, 0x70000000);
        // An empty module slot is drawn as a grey frame with a black well. A filled one uses its
        // category colour, with the inner box at 0.45 brightness: blue 0x3B82F6 becomes
        // 0xFF1A3A6E.
        for (Slot s : this.f_97732_.f_38839_) {
            if (!(s instanceof ModularMenu.ModuleSlot)) continue;
            int sx = f_97735_ + s.f_40220_ - 1, sy = f_97736_ + s.f_40221_ - 1;
            if (!s.m_6657_()) {
                roundBox(g, sx, sy, 18, 18, 0xFF3C3C3C);
                roundBox(g, sx + 1, sy + 1, 16, 16, 0xFF000000);
            } else {
                int c = categoryColor(s.m_7993_());
                roundBox(g, sx, sy, 18, 18, c);
                roundBox(g, sx + 1, sy + 1, 16, 16, shade(c, 0.45f));
            }
        }
        Slot trash = this.f_97732_.f_38839_.get(ModularMenu.TRASH);
        // The disposal box sits at x+178, y+144, just below the tab column that ends at top+144.
        // It is 22 px square with a darker bottom-right edge and turns a slightly darker grey
        // under the cursor.
        int tx = x + 178, ty = y + 144;
        boolean hover = mx >= tx && mx < tx + 22 && my >= ty && my < ty + 22;
        g.m_280509_(tx, ty, tx + 22, ty + 22, 0xFF000000);
        g.m_280509_(tx + 1, ty + 1, tx + 21, ty + 21, hover ? 0xFFDCDCDC : 0xFFFFFFFF);
        g.m_280509_(tx + 20, ty + 1, tx + 21, ty + 21, 0xFF8B8B8B); g.m_280509_(tx + 1, ty + 20, tx + 21, ty + 21, 0xFF8B8B8B);
        // The X is red when a DISPOSAL module is present and grey otherwise, and it is drawn only
        // while the trash slot is empty.
        int col = this.f_97732_.data.has(ModuleType.DISPOSAL) ? 0xFFE02828 : 0xFFA0A0A0;
        // Each of the 10 rows adds one 2-px step to each diagonal, from ty+6 to ty+15, forming an
        // X inside the box.
        if (!trash.m_6657_()) for (int i = 0; i < 10; i++) {
            g.m_280509_(tx + 6 + i, ty + 6 + i, tx + 8 + i, ty + 7 + i, col);
            g.m_280509_(tx + 15 - i, ty + 6 + i, tx + 17 - i, ty + 7 + i, col);
        }
        // While an item waits for disposal, a dark box outlined in red covers 70×70 of the panel
        // as the backdrop for the dialog text and the delete and keep buttons placed at px+31.
        if (pending()) { g.m_280509_(x + 26, y + 8, x + 96, y + 78, 0xFF1E1E1E); outline(g, x + 26, y + 8, 70, 70, 0xFFE02828); }
    }

    @Override
    protected void m_280003_(GuiGraphics g, int mx, int my) {
        // Labels use coordinates relative to the panel; the page label shows page + 1, so page 0
        // of 3 reads as 1 of 3.
        g.m_280614_(this.f_96547_, this.f_96539_, 125, 8, 0x404040, false);
        g.m_280614_(this.f_96547_, Component.m_237110_("gui.dravetra.page",
                this.f_97732_.data.page + 1, this.f_97732_.data.pageCount()), 154, 56, 0x404040, false);

        if (pending()) {
            ItemStack s = this.f_97732_.trash.m_8020_(0);
            g.m_280614_(this.f_96547_, Component.m_237115_("gui.dravetra.delete_q"), 58, 13, 0xFFFFFF, false);
            g.m_280480_(s, 80, 24); g.m_280370_(this.f_96547_, s, 80, 24);
            // Shows the waiting item's name, passed through the font's m_92834_ with 62 so it fits
            // beside the item icon.
            g.m_280056_(this.f_96547_, this.f_96547_.m_92834_(s.m_41786_().getString(), 62), 58, 36, 0xFFAAAA, false);
        }
    }

    @Override
    public boolean m_6375_(double mx, double my, int button) {
        // While the dialog is open, only delete and keep receive clicks and every other click is
        // swallowed, so slots and tabs cannot be used.
        if (pending()) {
            if (del.m_6375_(mx, my, button) || keep.m_6375_(mx, my, button)) return true;
            return true; // block other slots while the disposal dialog is open
        }
        // The book gets the click before the slots; a narrow screen with the book open then
        // returns false, so nothing underneath takes the click.
        if (this.book.m_6375_(mx, my, button)) { this.m_7522_(book); return true; }
        return this.narrow && this.book.m_100385_() ? false : super.m_6375_(mx, my, button);
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        // Swallows only the one release that follows a book toggle, then clears the flag.
        if (this.bookClicked) { this.bookClicked = false; return true; }
        return super.m_6348_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        int px = f_97735_ + PX;
        // The wheel area is the 22-px tab column from the top down to top+144, where the disposal
        // box begins. Each wheel event moves one step whatever its size: delta 3.0 still moves one
        // tab, and wheeling up (positive) lowers scroll.
        if (mouseX >= px + 178 && mouseX < px + 200 && mouseY >= f_97736_ && mouseY < f_97736_ + 144) {
            scroll -= (int) Math.signum(delta); rebuildTabs(); return true;
        }
        return super.m_6050_(mouseX, mouseY, delta);
    }

    @Override
    protected boolean m_6774_(int x, int y, int w, int h, double mx, double my) {
        // With a narrow screen and the book open, no slot counts as hovered, so the hidden panel
        // cannot be pointed at.
        return (!this.narrow || !this.book.m_100385_()) && super.m_6774_(x, y, w, h, mx, my);
    }

    protected boolean m_7467_(double mx, double my, int left, int top, int button) {
        boolean outside = mx < left || my < top
                || mx >= left + this.f_97726_ || my >= top + this.f_97727_;
        // Counts a click as outside only when it falls beyond the 232×206 panel and the book also
        // reports it as outside.
        return this.book.m_100297_(mx, my, this.f_97735_, this.f_97736_, this.f_97726_, this.f_97727_, button) && outside;
    }

    @Override
    protected void m_6597_(Slot slot, int id, int btn, ClickType type) {
        super.m_6597_(slot, id, btn, type);
        // After the normal slot click has been handled, the book is told which slot changed.
        this.book.m_6904_(slot);
    }

    @Override
    public void m_6916_() { this.book.m_100387_(); }

    @Override
    public RecipeBookComponent m_5564_() { return this.book; }
}
