/*
 * Defines one versioned Forge channel with four messages: three player requests to the server
 * (open a tab, change page, click a module) and one Sync from the server that carries a player's
 * module stacks and page. register must run before anything is sent, because it binds each
 * record's encode, decode and handle methods to an id. Server handlers run their work through
 * enqueueWork, ignore messages with no sending player, and log exceptions instead of letting them
 * escape. A successful page change sends a fresh Sync back to that player.
 */
package com.dravetra.net;

import com.dravetra.DraveTraMod;
import com.dravetra.client.ClientHooks;
import com.dravetra.menu.ModuleTabs;
import com.dravetra.module.ModularData;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class Network {
    private static final String VERSION="1";
    /**
     * Both sides report VERSION and accept only an exact match, so a peer with a different VERSION
     * string is refused the channel.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation("dravetra","main"), ()->VERSION, v->VERSION.equals(v), v->VERSION.equals(v));

    public static void register() {
        // Ids follow the order of the calls below, so reordering or inserting a registration
        // shifts every later id; both sides must register in the same order.
        int id=0;
        CHANNEL.registerMessage(id++, OpenTab.class, OpenTab::encode, OpenTab::decode, OpenTab::handle);
        CHANNEL.registerMessage(id++, Sync.class, Sync::encode, Sync::decode, Sync::handle);
        CHANNEL.registerMessage(id++, ChangePage.class, ChangePage::encode, ChangePage::decode, ChangePage::handle);
        CHANNEL.registerMessage(id++, ModuleClick.class, ModuleClick::encode, ModuleClick::decode, ModuleClick::handle);
    }

    /**
     * The module list is copied into a new ArrayList for the message, though the ItemStacks in it
     * are the same objects, and the message goes only to this player.
     */
    public static void sync(ServerPlayer sp) {
        ModularData d = ModularData.get(sp);
        CHANNEL.send(PacketDistributor.PLAYER.with(()->sp), new Sync(new ArrayList<>(d.modules), d.page));
    }

    public record OpenTab(int index) {
        // index is shifted by one so that -1 is sent as a non-negative var-int
        static void encode(OpenTab m,FriendlyByteBuf b){b.m_130130_(m.index+1);}
        static OpenTab decode(FriendlyByteBuf b){return new OpenTab(b.m_130242_()-1);}
        /**
         * The work is queued with enqueueWork, while setPacketHandled is called at once, outside
         * the queued work.
         */
        static void handle(OpenTab m, Supplier<NetworkEvent.Context> c){c.get().enqueueWork(()-> {
            ServerPlayer sp=c.get().getSender();
            // A message with no sending player is dropped.
            if(sp==null)return;
            try{ModuleTabs.open(sp,m.index);}catch(Exception e){DraveTraMod.LOGGER.error("Opening module tab failed",e);}
        });c.get().setPacketHandled(true);}
    }

    public record Sync(List<ItemStack> modules,int page) {
        static void encode(Sync m,FriendlyByteBuf b){for(ItemStack s:m.modules)b.m_130055_(s);b.m_130130_(m.page);}
        // always reads 14 module stacks followed by the page
        static Sync decode(FriendlyByteBuf b){List<ItemStack> l=new ArrayList<>();for(int i=0;i<ModularData.MODULE_SLOTS;i++)l.add(b.m_130267_());return new Sync(l,b.m_130242_());}
        /**
         * The client hook is reached only when running on the client, where the stacks and page
         * are passed to ClientHooks.applySync.
         */
        static void handle(Sync m, Supplier<NetworkEvent.Context> c){c.get().enqueueWork(()-> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,()->()-> ClientHooks.applySync(m.modules,m.page)));c.get().setPacketHandled(true);}
    }

    public record ChangePage(int delta) {
        // delta is shifted by one so that -1 is sent as a non-negative var-int
        static void encode(ChangePage m,FriendlyByteBuf b){b.m_130130_(m.delta+1);}
        static ChangePage decode(FriendlyByteBuf b){return new ChangePage(b.m_130242_()-1);}
        static void handle(ChangePage m, Supplier<NetworkEvent.Context> c){c.get().enqueueWork(()-> {
            ServerPlayer sp=c.get().getSender();
            if(sp==null)return;
            // Only the sign of delta counts: from page 2, a delta of 5 asks for page 3 and a delta
            // of -7 asks for page 1. The follow-up calls and sync(sp) run only when changePage
            // returns true.
            try{ModularData d=ModularData.get(sp); if(d.changePage(sp,d.page+Integer.signum(m.delta))){sp.f_36096_.m_38946_();sync(sp);}}catch(Exception e){DraveTraMod.LOGGER.error("Changing page failed",e);}
        });c.get().setPacketHandled(true);}
    }
    public record ModuleClick(int index) {
        /**
         * The index is written without the +1 shift that OpenTab and ChangePage use.
         */
        static void encode(ModuleClick m,FriendlyByteBuf b){b.m_130130_(m.index);}
        static ModuleClick decode(FriendlyByteBuf b){return new ModuleClick(b.m_130242_());}
        static void handle(ModuleClick m, Supplier<NetworkEvent.Context> c){c.get().enqueueWork(()-> {
            ServerPlayer sp=c.get().getSender();
            if(sp==null)return;
            // The index is passed to clickModule as received.
            try{ModularData.get(sp).clickModule(sp,m.index);}catch(Exception e){DraveTraMod.LOGGER.error("Module click failed",e);}
        });c.get().setPacketHandled(true);}
    }

}
