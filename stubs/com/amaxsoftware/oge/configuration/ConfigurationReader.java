// Stand-in for the scene engine's configuration reader. Each file is XML with <drawer id class>
// elements (an IDrawer, created and init()-ed) and <sprite id texture scale drawer> prototypes.
package com.amaxsoftware.oge.configuration;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.IDrawer;
import com.amaxsoftware.oge.objects.sprite.Sprite;
import com.amaxsoftware.oge.resources.models.Model;
import com.amaxsoftware.oge.utils.Parameters;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public class ConfigurationReader {
    private final OGEContext context;
    private final Model model = new Model();
    // One GL texture per file, shared by the sprites that name it.
    private final Map<String, Integer> textures = new HashMap<>();

    public ConfigurationReader(OGEContext context) {
        this.context = context;
    }

    public void readContextConfigurationFromAssets(String asset) {
        read(asset);
    }

    public void readResourcesConfigurationFromAssets(String asset) {
        read(asset);
    }

    public void readSceneConfigurationFromAssets(String asset) {
        read(asset);
    }

    /**
     * Reads name_res.xml, then name_scene.xml.
     */
    public void readResourcesScenePair(String name) {
        read(name + "_res.xml");
        read(name + "_scene.xml");
    }

    private void read(String asset) {
        Context android = context.getAndroidContext();
        try (InputStream in = android.getAssets().open(asset)) {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();

            NodeList drawers = root.getElementsByTagName("drawer");
            for (int i = 0; i < drawers.getLength(); i++) {
                Element e = (Element) drawers.item(i);
                IDrawer drawer = (IDrawer) Class.forName(e.getAttribute("class")).getConstructor().newInstance();
                drawer.init(android, context, new Parameters());
                context.getResources().addDrawer(e.getAttribute("id"), drawer);
            }

            NodeList sprites = root.getElementsByTagName("sprite");
            for (int i = 0; i < sprites.getLength(); i++) {
                Element e = (Element) sprites.item(i);
                Sprite sprite = new Sprite(e.getAttribute("id"), context, loadTexture(e.getAttribute("texture")));
                float scale = Float.parseFloat(e.getAttribute("scale"));
                sprite.setScale(new float[]{scale, scale, scale});
                sprite.setModel(model);
                sprite.setModelDrawer(context.getResources().getDrawer(e.getAttribute("drawer")));
                context.getResources().addObjectPrototype(sprite);
            }
        } catch (FileNotFoundException e) {
            Log.w("ConfigurationReader", asset + " skipped: " + e.getMessage());
        } catch (Exception e) {
            throw new RuntimeException("Can't read " + asset, e);
        }
    }

    private int loadTexture(String asset) throws IOException {
        Integer loaded = textures.get(asset);
        if (loaded != null) {
            return loaded;
        }
        Bitmap bitmap;
        try (InputStream in = context.getAndroidContext().getAssets().open(asset)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        int[] texture = new int[1];
        GLES20.glGenTextures(1, texture, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        bitmap.recycle();
        textures.put(asset, texture[0]);
        return texture[0];
    }
}
