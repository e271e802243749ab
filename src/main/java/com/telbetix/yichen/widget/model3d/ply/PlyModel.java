/*
 * Parses a PLY header into its format and an ordered list of elements, each with its properties.
 * It then walks the body row by row through Body, reading every property of every element in
 * header order so the read position stays aligned. Vertex rows collect x, y and z into positions.
 * Face rows turn their vertex_indices lists into triangle corners that look up those positions, so
 * the vertex element must come before the face element. setTriangles then builds the mesh.
 */
package com.telbetix.yichen.widget.model3d.ply;

import com.telbetix.yichen.widget.model3d.MeshModel;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * PLY, ascii or binary (little or big endian): the x, y, z of the "vertex" element and the
 * vertex_indices list of the "face" element (cut into fans); other elements and properties are
 * read past.
 */
public class PlyModel extends MeshModel {

    public PlyModel(InputStream in) throws IOException {
        byte[] bytes = readAll(in);
        // ISO-8859-1 maps each byte to exactly one char, so an index in text is also the byte
        // offset that the binary body starts at.
        String text = new String(bytes, "ISO-8859-1");
        int end = text.indexOf("end_header");
        if (!text.startsWith("ply") || end < 0) {
            throw new IOException("Not a PLY file");
        }
        // The body begins after the newline that ends the end_header line.
        int bodyStart = text.indexOf('\n', end) + 1;
        String format = null;
        List<String[]> elements = new ArrayList<>();
        List<List<String[]>> properties = new ArrayList<>();
        // trim removes the \r of CRLF headers. elements and properties stay parallel:
        // properties.get(e) holds the property lines that follow element e.
        for (String line : text.substring(0, end).split("\n")) {
            String[] parts = line.trim().split("\\s+");
            if (parts[0].equals("format")) {
                format = parts[1];
            } else if (parts[0].equals("element")) {
                elements.add(parts);
                properties.add(new ArrayList<String[]>());
            } else if (parts[0].equals("property")) {
                properties.get(properties.size() - 1).add(parts);
            }
        }
        Body body = new Body(format, bytes, bodyStart);

        List<float[]> positions = new ArrayList<>();
        List<float[]> corners = new ArrayList<>();
        for (int e = 0; e < elements.size(); e++) {
            String name = elements.get(e)[1];
            int count = Integer.parseInt(elements.get(e)[2]);
            for (int row = 0; row < count; row++) {
                float[] position = new float[3];
                for (String[] property : properties.get(e)) {
                    if (property[1].equals("list")) {
                        // For a list property such as "property list uchar int vertex_indices",
                        // parts[2] is the type of the count, parts[3] the type of each item, and
                        // parts[4] the name.
                        int[] indices = new int[(int) body.read(property[2])];
                        for (int i = 0; i < indices.length; i++) {
                            indices[i] = (int) body.read(property[3]);
                        }
                        if (name.equals("face") && property[4].startsWith("vertex_ind")) {
                            // The list is cut into a fan: indices 4, 5, 6, 7 give triangles (4, 5,
                            // 6) and (4, 6, 7). A list of fewer than three indices adds nothing.
                            for (int i = 2; i < indices.length; i++) {
                                corners.add(positions.get(indices[0]));
                                corners.add(positions.get(indices[i - 1]));
                                corners.add(positions.get(indices[i]));
                            }
                        }
                    } else {
                        // For a scalar property, parts[1] is the type and parts[2] the name. The
                        // value is read even when unused, as for nx or red, to keep the position
                        // in step; only the names x, y and z are stored.
                        float value = (float) body.read(property[1]);
                        int axis = property[2].length() == 1 ? "xyz".indexOf(property[2]) : -1;
                        if (axis >= 0) {
                            position[axis] = value;
                        }
                    }
                }
                if (name.equals("vertex")) {
                    positions.add(position);
                }
            }
        }
        setTriangles(corners);
    }

    /**
     * The data after the header: whitespace-separated numbers, or packed binary values.
     */
    private static class Body {
        private String[] tokens;
        private int token;
        private ByteBuffer buffer;

        Body(String format, byte[] bytes, int start) throws IOException {
            if ("ascii".equals(format)) {
                // In ascii mode the type is ignored, and each read takes the next
                // whitespace-separated token.
                tokens = new String(bytes, start, bytes.length - start, "ISO-8859-1").trim().split("\\s+");
            } else if ("binary_little_endian".equals(format) || "binary_big_endian".equals(format)) {
                // wrap with an offset leaves the position at start, so the relative gets begin at
                // the body.
                buffer = ByteBuffer.wrap(bytes, start, bytes.length - start)
                        .order(format.endsWith("little_endian") ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
            } else {
                throw new IOException("Unknown PLY format " + format);
            }
        }

        double read(String type) throws IOException {
            if (tokens != null) {
                return Double.parseDouble(tokens[token++]);
            }
            switch (type) {
                case "char": case "int8": return buffer.get();
                // Unsigned types are masked: a uchar byte 0xC8 reads as 200 rather than -56, and
                // uint32 widens to long. The double return value holds every listed type.
                case "uchar": case "uint8": return buffer.get() & 0xff;
                case "short": case "int16": return buffer.getShort();
                case "ushort": case "uint16": return buffer.getShort() & 0xffff;
                case "int": case "int32": return buffer.getInt();
                case "uint": case "uint32": return buffer.getInt() & 0xffffffffL;
                case "float": case "float32": return buffer.getFloat();
                case "double": case "float64": return buffer.getDouble();
                default: throw new IOException("Unknown PLY type " + type);
            }
        }
    }
}
