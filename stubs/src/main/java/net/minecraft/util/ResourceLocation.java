/* Stand-in for the game: only what the mod calls. */
package net.minecraft.util;

public class ResourceLocation {
    private final String namespace;
    private final String path;

    // "namespace:path"; without a namespace, "minecraft" is taken.
    public ResourceLocation(String id) {
        int colon = id.indexOf(':');
        namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
        path = id.substring(colon + 1);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
