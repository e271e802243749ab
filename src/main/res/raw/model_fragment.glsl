precision mediump float;
uniform vec3 u_LightPos;
uniform vec4 u_Color;
varying vec3 v_Position;
varying vec3 v_Normal;

void main() {
    // Both sides of a face are lit, so open meshes and either winding look the same.
    float diffuse = abs(dot(normalize(v_Normal), normalize(u_LightPos - v_Position)));
    gl_FragColor = vec4(u_Color.rgb * (0.35 + 0.65 * diffuse), u_Color.a);
}
