precision mediump float;
uniform sampler2D u_Texture;
varying vec2 v_TexCoordinate;

void main() {
    vec4 color = texture2D(u_Texture, v_TexCoordinate);
    // Clear label pixels write no depth, so the model behind them still shows.
    if (color.a < 0.05) discard;
    gl_FragColor = color;
}
