/*
 * OpenGL ES 2 drawer that renders a sprite's textured quad and fades it with a depth-based alpha.
 * The constructor links the shader program and caches the uniform locations, so it needs a current
 * GL context. Each draw call binds the model's vertex and texture-coordinate buffers, uploads the
 * combined model-view-projection matrix, binds the sprite texture on unit 0, then draws six
 * vertices. The object fades in as it leaves the far plane and fades out as it approaches the
 * camera.
 */
package com.fentetra.leaves;

import android.content.Context;
import android.opengl.GLES20;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.IDrawer;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.objects.sprite.Sprite;
import com.amaxsoftware.oge.resources.models.Model;
import com.amaxsoftware.oge.utils.GLESUitls;
import com.amaxsoftware.oge.utils.Matrices;
import com.amaxsoftware.oge.utils.Parameters;

public class BranchDrawer implements IDrawer {
    public BranchDrawer() {
        // The order of the attribute names binds a_position to location 0 and a_textureCoord to
        // location 1. These must match mAPosition and mATextureCoords.
        mProgram = GLESUitls.makeProgram(vertexShaderCode, fragmentShaderCode, new String[]{"a_position", "a_textureCoord"});

        mMVPMatrixHandle = GLES20.glGetUniformLocation(mProgram, "u_MVP_Matrix");
        mTextureHandle = GLES20.glGetUniformLocation(mProgram, "texture");
        mAlpha = GLES20.glGetUniformLocation(mProgram, "alpha");
    }

    @Override
    public void init(Context context, OGEContext ogeContext, Parameters parameters) {
    }

    private int mProgram;

    private final int mAPosition = 0;
    private final int mATextureCoords = 1;
    private int mMVPMatrixHandle;
    private int mTextureHandle;
    private int mAlpha;

    //language=GLSL
    private final String vertexShaderCode =
            "precision highp float;" +
                    "attribute vec4 a_position;" +
                    "attribute vec2 a_textureCoord;" +
                    "uniform mat4 u_MVP_Matrix;" +
                    "varying vec2 v_textureCoord;" +
                    "void main() {" +
                    "  v_textureCoord=a_textureCoord;" +
                    "  gl_Position = u_MVP_Matrix * a_position;" +
                    "}";

    //language=GLSL
    private final String fragmentShaderCode =
            "precision mediump float;" +
                    "uniform sampler2D texture;" +
                    "uniform float alpha;" +
                    "varying vec2 v_textureCoord;" +
                    "void main() {" +
                    "  gl_FragColor = texture2D(texture, v_textureCoord) * alpha;" +
                    "}";

    @Override
    public void draw(SceneObject object) {
        Model model = object.getModel();

        GLES20.glUseProgram(mProgram);

        GLES20.glEnableVertexAttribArray(mAPosition);
        // Three floats per vertex (x, y, z), giving a stride of 12 bytes.
        GLES20.glVertexAttribPointer(mAPosition, 3, GLES20.GL_FLOAT, false, 12, model.getVertexBuffer());

        GLES20.glEnableVertexAttribArray(mATextureCoords);
        // Two floats per vertex (u, v), giving a stride of 8 bytes.
        GLES20.glVertexAttribPointer(mATextureCoords, 2, GLES20.GL_FLOAT, false, 8, model.getTextureCoordsBuffer());

        float[] mvpMatrix = Matrices.getModelViewProjectionMatrix(object.getModelMatrix(), object.getScene().getViewMatrix(), object.getScene().getProjectionMatrix());
        GLES20.glUniformMatrix4fv(this.mMVPMatrixHandle, 1, false, mvpMatrix, 0);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // The object must be a Sprite, because the texture id comes from that cast.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ((Sprite) object).getTexture());
        GLES20.glUniform1i(this.mTextureHandle, 0);

        // Position z is negated, so distance in front of the camera becomes positive.
        float z = -object.getPosition()[2];
        float alpha = 1f;

        // Alpha is linear at both ends. At z 500 it is 0, at z 450 it is 0.5, from 100 to 400 it
        // is 1, and at z 50 it is 0.5. Items spawn at z -500, so they start invisible and fade in.
        if(z>400) {
            alpha=(500-z)/100;
        } else if(z>100)
            alpha = 1f;
        else
            alpha = z/100;

        GLES20.glUniform1f(this.mAlpha, alpha);

        // Six vertices form two triangles, which is one quad per sprite.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, 6);

        // Attributes 0 and 1 are switched off again, so the next drawer does not read these
        // buffers by mistake.
        GLES20.glDisableVertexAttribArray(mAPosition);
        GLES20.glDisableVertexAttribArray(mATextureCoords);
    }
}
