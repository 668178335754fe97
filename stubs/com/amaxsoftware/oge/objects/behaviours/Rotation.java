// Stand-in for the scene engine's Rotation behaviour: rotation += its speed × elapsed seconds.
package com.amaxsoftware.oge.objects.behaviours;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.ASceneObjectBehaviour;
import com.amaxsoftware.oge.objects.SceneObject;

public class Rotation extends ASceneObjectBehaviour {
    private final float[] speed;

    public Rotation(float[] speed, OGEContext context) {
        super(context);
        this.speed = speed;
    }

    @Override
    public void dt(SceneObject object, long millis, int elapsedTime, float state) {
        for (int i = 0; i < 3; i++) {
            object.getRotation()[i] += speed[i] * elapsedTime / 1000f;
        }
    }

    @Override
    public ASceneObjectBehaviour getNewInstance() {
        return new Rotation(speed.clone(), context);
    }
}
