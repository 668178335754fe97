// Stand-in for the scene engine's behaviour: something a scene object does on each frame.
package com.amaxsoftware.oge.objects;

import com.amaxsoftware.oge.OGEContext;

public abstract class ASceneObjectBehaviour {
    protected final OGEContext context;

    protected ASceneObjectBehaviour(OGEContext context) {
        this.context = context;
    }

    public abstract void dt(SceneObject object, long millis, int elapsedTime, float state);

    /**
     * A fresh copy, so that one template can serve many objects.
     */
    public abstract ASceneObjectBehaviour getNewInstance();
}
