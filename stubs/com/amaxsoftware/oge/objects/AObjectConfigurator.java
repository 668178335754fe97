// Stand-in for the scene engine's configurator: sets up a newly made scene object.
package com.amaxsoftware.oge.objects;

import com.amaxsoftware.oge.OGEContext;

public abstract class AObjectConfigurator {
    public abstract void configurate(SceneObject sceneObject, OGEContext context);
}
