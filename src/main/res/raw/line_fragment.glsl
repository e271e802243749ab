precision mediump float;
uniform vec4 u_LineColor;

void main() {
    gl_FragColor = u_LineColor;
}
