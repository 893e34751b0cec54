// Stand-in for Forge's Capability: identified by the type it carries.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
    public final String name;
    boolean registered;

    Capability(String name) { this.name = name; }

    public boolean isRegistered() { return registered; }
}
