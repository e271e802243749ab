package com.telbetix.yichen.widget.model3d.stl;

import com.telbetix.yichen.widget.model3d.MeshModel;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * STL, binary (80-byte header, triangle count, 50 bytes a triangle) or ASCII ("solid ... vertex x y z").
 * A file whose length matches its binary triangle count is binary, even if its header starts with
 * "solid".
 */
public class StlModel extends MeshModel {

    public StlModel(InputStream in) throws IOException {
        byte[] bytes = readAll(in);
        List<float[]> corners = new ArrayList<>();
        ByteBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        if (bytes.length >= 84 && 84 + 50L * (buffer.getInt(80) & 0xffffffffL) == bytes.length) {
            for (int offset = 84 + 12; offset < bytes.length; offset += 50) {
                for (int i = 0; i < 3; i++) {
                    int at = offset + i * 12;
                    corners.add(new float[]{buffer.getFloat(at), buffer.getFloat(at + 4), buffer.getFloat(at + 8)});
                }
            }
        } else {
            String[] tokens = new String(bytes, "UTF-8").trim().split("\\s+");
            if (!tokens[0].equalsIgnoreCase("solid")) {
                throw new IOException("Not an STL file");
            }
            for (int i = 0; i < tokens.length; i++) {
                if (tokens[i].equalsIgnoreCase("vertex")) {
                    corners.add(new float[]{Float.parseFloat(tokens[i + 1]), Float.parseFloat(tokens[i + 2]), Float.parseFloat(tokens[i + 3])});
                }
            }
        }
        setTriangles(corners);
    }
}
