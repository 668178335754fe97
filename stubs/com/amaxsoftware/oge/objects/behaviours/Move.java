// Stand-in for the scene engine's Move behaviour: position += speed × elapsed seconds.
package com.amaxsoftware.oge.objects.behaviours;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.ASceneObjectBehaviour;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.utils.Parameters;

public class Move extends ASceneObjectBehaviour {
    public Move(Parameters parameters, OGEContext context) {
        super(context);
    }

    @Override
    public void dt(SceneObject object, long millis, int elapsedTime, float state) {
        for (int i = 0; i < 3; i++) {
            object.getPosition()[i] += object.getSpeed()[i] * elapsedTime / 1000f;
        }
    }

    @Override
    public ASceneObjectBehaviour getNewInstance() {
        return new Move(null, context);
    }
}
