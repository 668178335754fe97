/*
 * Scene object that spawns, moves and removes falling leaves and drifting branches. It keeps its
 * spawned children in a list ordered by spawn time. Each tick it advances itself and every child,
 * drops leading children whose z has passed 0, then lets each generator spawn at most one new
 * object. A generator clones a random prototype, configures its position, speed and behaviours,
 * and appends it to the list. The static fields are shared configuration: the multipliers are
 * written by the settings items, and the branch ranges are written by Renderer before spawning
 * begins.
 */
package com.fentetra.leaves;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.AObjectConfigurator;
import com.amaxsoftware.oge.objects.ASceneObjectBehaviour;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.objects.behaviours.Move;
import com.amaxsoftware.oge.objects.behaviours.Rotation;
import com.amaxsoftware.oge.objects.configurators.Basic;
import com.amaxsoftware.oge.utils.Parameters;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class Items extends SceneObject {
    /**
     * Scales both the spawn rates and the z speed of newly spawned objects. Objects that already
     * exist keep their speed.
     */
    public static float SPEED_MULT = 1f;

    public static float SAKURA_INTENSITY_MULT = 1f;
    public static float BRANCHES_INTENSITY_MULT = 1f;

    public static boolean SAKURA_ENABLED = true;

    /**
     * Ordered oldest first, because generators only append to the end.
     */
    protected LinkedList<SceneObject> items;
    public ArrayList<Generator> generators;

    public Items(String id, OGEContext context) {
        super(id, context);

        items = new LinkedList<>();
        generators = new ArrayList<>();
    }

    @Override
    public void dt(long millis, int elapsedTime, float state) {
        super.dt(millis, elapsedTime, state);

        if (items.size() > 0) {
            for (SceneObject item : items) {
                item.dt(millis, elapsedTime, state);
            }

            // Only leading items are removed. Every generator spawns at z -500 with z speed 100 ×
            // SPEED_MULT, so while the multiplier stays the same, items cross z 0 in spawn order.
            SceneObject head = items.peek();
            while (head != null && head.getPosition()[2] > 0) {
                items.poll();
                head = items.peek();
            }
        }

        for (Generator g : generators) {
            g.dt(millis, elapsedTime, state);
        }
    }

    /**
     * These ranges are read only inside configurate, so they must be set before the first branch
     * spawns.
     */
    public static float[] branchesPosFrom;
    public static float[] branchesPosTo;

    public static float branchesScalingFrom;
    public static float branchesScalingTo;

    public static float[] branchesRotFrom;
    public static float[] branchesRotTo;

    public static float[] branchesRightPosFrom;
    public static float[] branchesRightPosTo;

    public static float branchesRightScalingFrom;
    public static float branchesRightScalingTo;

    public static float[] branchesRightRotFrom;
    public static float[] branchesRightRotTo;

    protected void configurateBranch(SceneObject sceneObject)
    {
        sceneObject.setPosition(Basic.getRandFloatArray(branchesPosFrom,branchesPosTo, getScene().getRandom()));
        sceneObject.setSpeed(new float[]{0f,0f,100f});
        sceneObject.getBehaviours().add(new Move(null, getScene()));
        sceneObject.setScaleMultiplier(Basic.getRand(branchesScalingFrom,branchesScalingTo, getScene().getRandom()));
        sceneObject.getRotation()[2] = Basic.getRand(branchesRotFrom[2], branchesRotTo[2], getScene().getRandom());
    }

    @Override
    public void draw() {
        // The reverse order draws the newest items first. Newest items are the farthest, starting
        // near z -500, so nearer items are painted over them.
        for (Iterator<SceneObject> it = items.descendingIterator(); it.hasNext(); ) {
            SceneObject item = it.next();
            item.draw();
        }
    }

    /**
     * Must run once before dt. The add order is also the order in which the generators tick.
     */
    public void init(OGEContext ogeContext) {
        generators.add(new Branches(ogeContext));
        generators.add(new BranchesRight(ogeContext));
        generators.add(new Leaves(ogeContext));
    }

    public class Branches extends Generator {
        public Branches(OGEContext ogeContext) {
            super(ogeContext);

            String[] prototypeIDs = new String[]{
                    "branch.left.1", "branch.left.2", "branch.left.3"
            };

            prototypes = new SceneObject[prototypeIDs.length];

            for (int i = 0; i < prototypeIDs.length; i++) {
                prototypes[i] = ogeContext.getResources().getObjectPrototype(prototypeIDs[i]);
            }

            // With both multipliers at 1, a left branch spawns every 3000 lifetime units.
            setInstantiatePeriod(3000f);
        }

        @Override
        public float calculateInstantiatePeriod() {
            if (BRANCHES_INTENSITY_MULT == 0)
                return Float.MAX_VALUE;

            // With intensity 2 and speed 1 the period is 1500. With intensity 0.5 and speed 2 it
            // stays 3000.
            return getInstantiatePeriod() / (BRANCHES_INTENSITY_MULT * SPEED_MULT);
        }

        @Override
        public void configurate(SceneObject sceneObject) {
            sceneObject.setPosition(Basic.getRandFloatArray(branchesPosFrom, branchesPosTo, getScene().getRandom()));
            sceneObject.setSpeed(new float[]{0f, 0f, 100f * SPEED_MULT});
            sceneObject.getBehaviours().add(new Move(null, getScene()));
            sceneObject.setScaleMultiplier(Basic.getRand(branchesScalingFrom, branchesScalingTo, getScene().getRandom()));
            // Only the z rotation is randomised; Renderer sets it to between -15 and 15.
            sceneObject.getRotation()[2] = Basic.getRand(branchesRotFrom[2], branchesRotTo[2], getScene().getRandom());
        }
    }

    public class BranchesRight extends Generator {
        public BranchesRight(OGEContext ogeContext) {
            super(ogeContext);

            String[] prototypeIDs = new String[]{
                    "branch.right.1", "branch.right.2", "branch.right.3"
            };

            prototypes = new SceneObject[prototypeIDs.length];

            for (int i = 0; i < prototypeIDs.length; i++) {
                prototypes[i] = ogeContext.getResources().getObjectPrototype(prototypeIDs[i]);
            }

            setInstantiatePeriod(3000f);
            // Starting at 1500 delays the first right branch. With default multipliers it appears
            // once lifetime exceeds 1500 + 3050 = 4550, while the first left branch appears after
            // 3000.
            lastInstantiateTime = 1500;
        }

        @Override
        public float calculateInstantiatePeriod() {
            if (BRANCHES_INTENSITY_MULT == 0)
                return Float.MAX_VALUE;

            // The extra 50 makes the right period 3050 at default multipliers, slightly longer
            // than the left period.
            return getInstantiatePeriod() / (BRANCHES_INTENSITY_MULT * SPEED_MULT) + 50;
        }

        @Override
        public void configurate(SceneObject sceneObject) {

            sceneObject.setPosition(Basic.getRandFloatArray(branchesRightPosFrom, branchesRightPosTo, getScene().getRandom()));
            sceneObject.setSpeed(new float[]{0f, 0f, 100f * SPEED_MULT});
            sceneObject.getBehaviours().add(new Move(null, getScene()));
            sceneObject.setScaleMultiplier(Basic.getRand(branchesRightScalingFrom, branchesRightScalingTo, getScene().getRandom()));
            sceneObject.getRotation()[2] = Basic.getRand(branchesRightRotFrom[2], branchesRightRotTo[2], getScene().getRandom());
        }
    }

    public class Leaves extends Generator {
        public Leaves(OGEContext ogeContext) {
            super(ogeContext);

            String[] prototypeIDs = new String[]{
                    "leaf.1", "leaf.2", "leaf.3", "leaf.4", "leaf.5", "leaf.6", "leaf.7", "leaf.8", "leaf.9", "leaf.10", "leaf.11", "leaf.12"
            };

            prototypes = new SceneObject[prototypeIDs.length];

            for (int i = 0; i < prototypeIDs.length; i++) {
                prototypes[i] = ogeContext.getResources().getObjectPrototype(prototypeIDs[i]);
            }

            // These serve as templates, and each spawned leaf gets its own copies via
            // getNewInstance. Each leaf spins 120 around z.
            standartBehaviours.add(new Move(null, ogeContext));
            standartBehaviours.add(new Rotation(new float[]{0f, 0f, 120f}, ogeContext));

            Basic basic = new Basic(new Parameters(), ogeContext);
            // Leaves start in a box with x from -300 to 0, y from 450 to 750 and z fixed at -500.
            // They drift right and fall with y speed from -150 to -225, at a constant scale of 85.
            basic.setPositionFrom(new float[]{-300f, 750f, -500f});
            basic.setPositionTo(new float[]{0f, 450f, -500f});

            basic.setSpeedFrom(new float[]{40f, -150f, 100f});
            basic.setSpeedTo(new float[]{60f, -225, 100f});

            basic.setScalingFrom(new float[]{85f, 85f, 85f});
            basic.setScalingTo(new float[]{85f, 85f, 85f});

            configurators.add(basic);
        }

        @Override
        public void configurate(SceneObject sceneObject) {
            // The base method applies the Basic ranges and the behaviours first. Only the z speed
            // is then scaled, so sideways drift and fall speed ignore the speed setting.
            super.configurate(sceneObject);

            sceneObject.setModelDrawer(getScene().getResources().getDrawer("branch"));
            sceneObject.getSpeed()[2] *= SPEED_MULT;
        }

        @Override
        public float calculateInstantiatePeriod() {
            if (SAKURA_INTENSITY_MULT == 0)
                return Float.MAX_VALUE;

            // No period is set here, so the base is Generator's 1000. Intensity 2 at speed 1
            // spawns every 500.
            return getInstantiatePeriod() / (SAKURA_INTENSITY_MULT * SPEED_MULT);
        }
    }

    /**
     * Base spawner. Subclasses supply prototypes, configuration and a period formula; dt decides
     * when to spawn.
     */
    public class Generator {
        public SceneObject[] prototypes;

        public float instantiatePeriod = 1000f;

        public float lastInstantiateTime = 0f;

        public List<AObjectConfigurator> configurators;
        public List<ASceneObjectBehaviour> standartBehaviours;

        public Generator(OGEContext ogeContext) {
            configurators = new ArrayList<>();
            standartBehaviours = new ArrayList<>();
        }

        public void dt(long millis, int elapsedTime, float state) {
            // When enough lifetime has passed, at most one object spawns per tick. The timestamp
            // is set to the current lifetime rather than advanced by one period, so any extra
            // elapsed time is discarded. A period of Float.MAX_VALUE is never exceeded.
            if (Items.this.getLifeTime() - lastInstantiateTime > calculateInstantiatePeriod()) {
                lastInstantiateTime = Items.this.getLifeTime();

                SceneObject sceneObject = instantiate();

                configurate(sceneObject);

                items.add(sceneObject);
            }
        }

        /**
         * Configurators run first and then behaviour copies are attached. Each object gets fresh
         * behaviour instances rather than sharing the templates.
         */
        public void configurate(SceneObject sceneObject) {
            for (AObjectConfigurator configurator : configurators
            ) {
                configurator.configurate(sceneObject, Items.this.getScene());
            }

            for (ASceneObjectBehaviour behaviour : standartBehaviours
            ) {
                sceneObject.getBehaviours().add(behaviour.getNewInstance());
            }
        }

        public SceneObject instantiate() {
            // Picks a prototype uniformly from the array, so the array must hold at least one
            // entry.
            int idx = getScene().getRandom().nextInt(prototypes.length);
            SceneObject prototype = prototypes[idx];

            // The new id is the prototype id followed by ": " and the parent's lifetime at spawn.
            return prototype.getNewInstance(prototype.getId() + ": " + Items.this.getLifeTime());
        }

        /**
         * Subclasses override this to apply multipliers, while getInstantiatePeriod keeps
         * returning the unscaled base.
         */
        public float calculateInstantiatePeriod() {
            return instantiatePeriod;
        }

        public float getInstantiatePeriod() {
            return instantiatePeriod;
        }

        public void setInstantiatePeriod(float instantiatePeriod) {
            this.instantiatePeriod = instantiatePeriod;
        }

        public SceneObject[] getPrototypes() {
            return prototypes;
        }

        public void setPrototypes(SceneObject[] prototypes) {
            this.prototypes = prototypes;
        }

        public float getLastInstantiateTime() {
            return lastInstantiateTime;
        }

        public List<AObjectConfigurator> getConfigurators() {
            return configurators;
        }

        public List<ASceneObjectBehaviour> getStandartBehaviours() {
            return standartBehaviours;
        }
    }
}
