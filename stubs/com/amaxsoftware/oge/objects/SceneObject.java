// Stand-in for the scene engine's object: a placed, moving, drawable thing in the scene.
package com.amaxsoftware.oge.objects;

import android.opengl.Matrix;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.resources.models.Model;

import java.util.ArrayList;
import java.util.List;

public class SceneObject implements Cloneable {
    private String id;
    private final OGEContext scene;
    private float[] position = new float[3];
    private float[] speed = new float[3];
    private float[] rotation = new float[3];
    private float[] scale = {1f, 1f, 1f};
    private float scaleMultiplier = 1f;
    private int zIndex;
    private long lifeTime;
    private List<ASceneObjectBehaviour> behaviours = new ArrayList<>();
    private Model model;
    private IDrawer drawer;

    public SceneObject(String id, OGEContext scene) {
        this.id = id;
        this.scene = scene;
    }

    public void dt(long millis, int elapsedTime, float state) {
        lifeTime += elapsedTime;
        for (ASceneObjectBehaviour behaviour : behaviours) {
            behaviour.dt(this, millis, elapsedTime, state);
        }
    }

    public void draw() {
        if (drawer != null) {
            drawer.draw(this);
        }
    }

    /**
     * A copy of this object, of the same class, under a new id, with its own arrays and
     * behaviours and a lifetime of 0.
     */
    public SceneObject getNewInstance(String id) {
        try {
            SceneObject copy = (SceneObject) clone();
            copy.id = id;
            copy.position = position.clone();
            copy.speed = speed.clone();
            copy.rotation = rotation.clone();
            copy.scale = scale.clone();
            copy.lifeTime = 0;
            copy.behaviours = new ArrayList<>();
            for (ASceneObjectBehaviour behaviour : behaviours) {
                copy.behaviours.add(behaviour.getNewInstance());
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Translation, then rotation about z, y and x, then scale times the scale multiplier.
     */
    public float[] getModelMatrix() {
        float[] m = new float[16];
        Matrix.setIdentityM(m, 0);
        Matrix.translateM(m, 0, position[0], position[1], position[2]);
        Matrix.rotateM(m, 0, rotation[2], 0f, 0f, 1f);
        Matrix.rotateM(m, 0, rotation[1], 0f, 1f, 0f);
        Matrix.rotateM(m, 0, rotation[0], 1f, 0f, 0f);
        Matrix.scaleM(m, 0, scale[0] * scaleMultiplier, scale[1] * scaleMultiplier, scale[2] * scaleMultiplier);
        return m;
    }

    public String getId() {
        return id;
    }

    public OGEContext getScene() {
        return scene;
    }

    public float[] getPosition() {
        return position;
    }

    public void setPosition(float[] position) {
        this.position = position;
    }

    public float[] getSpeed() {
        return speed;
    }

    public void setSpeed(float[] speed) {
        this.speed = speed;
    }

    public float[] getRotation() {
        return rotation;
    }

    public void setScale(float[] scale) {
        this.scale = scale;
    }

    public void setScaleMultiplier(float scaleMultiplier) {
        this.scaleMultiplier = scaleMultiplier;
    }

    public int getZIndex() {
        return zIndex;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public long getLifeTime() {
        return lifeTime;
    }

    public List<ASceneObjectBehaviour> getBehaviours() {
        return behaviours;
    }

    public Model getModel() {
        return model;
    }

    public void setModel(Model model) {
        this.model = model;
    }

    public IDrawer getModelDrawer() {
        return drawer;
    }

    public void setModelDrawer(IDrawer drawer) {
        this.drawer = drawer;
    }
}
