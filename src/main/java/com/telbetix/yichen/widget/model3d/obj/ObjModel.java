package com.telbetix.yichen.widget.model3d.obj;

import com.telbetix.yichen.widget.model3d.MeshModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Wavefront OBJ: "v x y z" lines and "f" faces (1-based or negative indices, "v/vt/vn" forms);
 * faces of more than three corners are cut into a fan. Everything else is skipped.
 */
public class ObjModel extends MeshModel {

    public ObjModel(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        List<float[]> positions = new ArrayList<>();
        List<float[]> corners = new ArrayList<>();
        String line;
        while ((line = reader.readLine()) != null) {
            String[] parts = line.trim().split("\\s+");
            if (parts[0].equals("v")) {
                positions.add(new float[]{Float.parseFloat(parts[1]), Float.parseFloat(parts[2]), Float.parseFloat(parts[3])});
            } else if (parts[0].equals("f")) {
                for (int i = 3; i < parts.length; i++) {
                    corners.add(position(positions, parts[1]));
                    corners.add(position(positions, parts[i - 1]));
                    corners.add(position(positions, parts[i]));
                }
            }
        }
        setTriangles(corners);
    }

    private static float[] position(List<float[]> positions, String corner) {
        int index = Integer.parseInt(corner.split("/")[0]);
        return positions.get(index < 0 ? positions.size() + index : index - 1);
    }
}
