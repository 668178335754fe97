// Stand-in for the scene engine's Basic configurator: position, speed and scaling drawn at
// random between its from and to arrays.
package com.amaxsoftware.oge.objects.configurators;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.AObjectConfigurator;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.utils.Parameters;

import java.util.Random;

public class Basic extends AObjectConfigurator {
    private float[] positionFrom, positionTo;
    private float[] speedFrom, speedTo;
    private float[] scalingFrom, scalingTo;

    public Basic(Parameters parameters, OGEContext context) {
    }

    @Override
    public void configurate(SceneObject sceneObject, OGEContext context) {
        Random random = context.getRandom();
        sceneObject.setPosition(getRandFloatArray(positionFrom, positionTo, random));
        sceneObject.setSpeed(getRandFloatArray(speedFrom, speedTo, random));
        sceneObject.setScale(getRandFloatArray(scalingFrom, scalingTo, random));
    }

    public static float getRand(float from, float to, Random random) {
        return from + (to - from) * random.nextFloat();
    }

    public static float[] getRandFloatArray(float[] from, float[] to, Random random) {
        float[] result = new float[from.length];
        for (int i = 0; i < result.length; i++) {
            result[i] = getRand(from[i], to[i], random);
        }
        return result;
    }

    public void setPositionFrom(float[] positionFrom) {
        this.positionFrom = positionFrom;
    }

    public void setPositionTo(float[] positionTo) {
        this.positionTo = positionTo;
    }

    public void setSpeedFrom(float[] speedFrom) {
        this.speedFrom = speedFrom;
    }

    public void setSpeedTo(float[] speedTo) {
        this.speedTo = speedTo;
    }

    public void setScalingFrom(float[] scalingFrom) {
        this.scalingFrom = scalingFrom;
    }

    public void setScalingTo(float[] scalingTo) {
        this.scalingTo = scalingTo;
    }
}
