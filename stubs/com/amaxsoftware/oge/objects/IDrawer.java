// Stand-in for the scene engine's drawer: draws scene objects with GL.
package com.amaxsoftware.oge.objects;

import android.content.Context;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.utils.Parameters;

public interface IDrawer {
    void init(Context context, OGEContext ogeContext, Parameters parameters);

    void draw(SceneObject object);
}
