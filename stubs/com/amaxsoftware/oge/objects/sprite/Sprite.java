// Stand-in for the scene engine's sprite: a scene object drawn with one GL texture.
package com.amaxsoftware.oge.objects.sprite;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.SceneObject;

public class Sprite extends SceneObject {
    private final int texture;

    public Sprite(String id, OGEContext scene, int texture) {
        super(id, scene);
        this.texture = texture;
    }

    public int getTexture() {
        return texture;
    }
}
