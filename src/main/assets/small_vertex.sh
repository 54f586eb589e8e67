// Vertex shader of the GL gallery quads (PictureQuad): position, texture coordinate and a simple light.
uniform mat4 uMVPMatrix;
uniform mat4 uMMatrix;
uniform vec3 uCamera;
uniform vec3 uLightLocation;
attribute vec3 aPosition;
attribute vec2 aTexCoor;
attribute vec3 aNormal;
varying vec2 vTextureCoord;
varying float vLight;

void main() {
    gl_Position = uMVPMatrix * vec4(aPosition, 1.0);
    vec3 position = (uMMatrix * vec4(aPosition, 1.0)).xyz;
    vec3 normal = normalize((uMMatrix * vec4(aNormal, 0.0)).xyz);
    vec3 toLight = normalize(uLightLocation - position);
    vec3 toEye = normalize(uCamera - position);
    float diffuse = max(dot(normal, toLight), 0.0);
    float specular = pow(max(dot(normal, normalize(toLight + toEye)), 0.0), 32.0);
    vLight = 0.75 + 0.25 * diffuse + 0.1 * specular;
    vTextureCoord = aTexCoor;
}
