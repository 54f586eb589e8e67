// Fragment shader of the GL gallery quads (PictureQuad): the picture texture, lit, with the item alpha.
// The slot, count, movement and display-state values are set by PictureQuad; the Java side already places
// each quad through the matrices, so they are not needed here.
precision mediump float;
uniform sampler2D sTexture;
uniform float aAlphaValue;
uniform int aPicPosValue;
uniform int aPicCountValue;
uniform int aIsMovingValue;
uniform int aMovingDirValue;
uniform int aDisplayStateValue;
uniform float aImgRatioValue;
varying vec2 vTextureCoord;
varying float vLight;

void main() {
    vec4 color = texture2D(sTexture, vTextureCoord);
    gl_FragColor = vec4(min(color.rgb * vLight, vec3(1.0)), color.a * aAlphaValue);
}
