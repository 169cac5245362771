package opengl;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the 2D engine's texture manager: the set of textures loaded on the GL side.
 */
public class TextureRegistry {
    private final Set<Texture> loaded = new LinkedHashSet<>();

    /**
     * This only records the textures; the engine also puts them on the GL side.
     */
    public void load(Texture... textures) {
        loaded.addAll(Arrays.asList(textures));
    }

    public void unload(Texture... textures) {
        loaded.removeAll(Arrays.asList(textures));
    }

    public int count() {
        return loaded.size();
    }
}
