// Stand-in for AppleSkin's TooltipOverlayEvent.
package squeek.appleskin.api.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

public abstract class TooltipOverlayEvent extends Event {
    public final ItemStack itemStack;

    protected TooltipOverlayEvent(ItemStack itemStack) { this.itemStack = itemStack; }

    public static class Render extends TooltipOverlayEvent {
        public final GuiGraphics guiGraphics;
        public final int x;
        public final int y;

        public Render(ItemStack itemStack, int x, int y, GuiGraphics guiGraphics) {
            super(itemStack);
            this.x = x;
            this.y = y;
            this.guiGraphics = guiGraphics;
        }
    }
}
