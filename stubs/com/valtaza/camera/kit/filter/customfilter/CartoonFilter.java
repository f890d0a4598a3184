/*
 * Stand-in for the camera kit's CartoonFilter (com.valtaza.camera.kit), a library that the
 * registry does not serve. It is a cameraview 2.7.2 filter with its own fragment shader: each
 * colour channel is posterized to a few levels and edges found by a Sobel operator on the
 * luminance are darkened, which gives the preview a flat, outlined cartoon look.
 */
package com.valtaza.camera.kit.filter.customfilter;

import android.opengl.GLES20;

import com.otaliastudios.cameraview.filter.BaseFilter;

public class CartoonFilter extends BaseFilter {

    private static final String FRAGMENT_SHADER = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "uniform samplerExternalOES sTexture;\n"
            + "uniform float stepX;\n"
            + "uniform float stepY;\n"
            + "varying vec2 vTextureCoord;\n"
            + "float lum(vec2 c) {\n"
            + "  return dot(texture2D(sTexture, c).rgb, vec3(0.299, 0.587, 0.114));\n"
            + "}\n"
            + "void main() {\n"
            + "  vec4 color = texture2D(sTexture, vTextureCoord);\n"
            + "  vec2 dx = vec2(stepX, 0.0);\n"
            + "  vec2 dy = vec2(0.0, stepY);\n"
            + "  float tl = lum(vTextureCoord - dx - dy);\n"
            + "  float t = lum(vTextureCoord - dy);\n"
            + "  float tr = lum(vTextureCoord + dx - dy);\n"
            + "  float l = lum(vTextureCoord - dx);\n"
            + "  float r = lum(vTextureCoord + dx);\n"
            + "  float bl = lum(vTextureCoord - dx + dy);\n"
            + "  float b = lum(vTextureCoord + dy);\n"
            + "  float br = lum(vTextureCoord + dx + dy);\n"
            + "  float gx = -tl - 2.0 * l - bl + tr + 2.0 * r + br;\n"
            + "  float gy = -tl - 2.0 * t - tr + bl + 2.0 * b + br;\n"
            + "  float edge = length(vec2(gx, gy));\n"
            + "  vec3 poster = floor(color.rgb * 6.0 + 0.5) / 6.0;\n"
            + "  float ink = 1.0 - smoothstep(0.2, 0.5, edge);\n"
            + "  gl_FragColor = vec4(poster * ink, color.a);\n"
            + "}\n";

    private int width = 1;
    private int height = 1;
    private int stepXLocation = -1;
    private int stepYLocation = -1;

    @Override
    public String getFragmentShader() {
        return FRAGMENT_SHADER;
    }

    @Override
    public void setSize(int width, int height) {
        super.setSize(width, height);
        this.width = width;
        this.height = height;
    }

    @Override
    public void onCreate(int programHandle) {
        super.onCreate(programHandle);
        stepXLocation = GLES20.glGetUniformLocation(programHandle, "stepX");
        stepYLocation = GLES20.glGetUniformLocation(programHandle, "stepY");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stepXLocation = -1;
        stepYLocation = -1;
    }

    @Override
    protected void onPreDraw(long timestampUs, float[] transformMatrix) {
        super.onPreDraw(timestampUs, transformMatrix);
        // One texel to each side, so the edge test does not depend on the preview size.
        GLES20.glUniform1f(stepXLocation, 1f / width);
        GLES20.glUniform1f(stepYLocation, 1f / height);
    }
}
