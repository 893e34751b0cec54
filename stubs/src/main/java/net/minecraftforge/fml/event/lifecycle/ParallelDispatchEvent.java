// Stand-in for Forge's ParallelDispatchEvent: queued work runs on this (the main) thread right away.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    public void enqueueWork(Runnable r) { r.run(); }
}
