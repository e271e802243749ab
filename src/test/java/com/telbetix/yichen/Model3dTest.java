/*
 * Builds one cube, with corners from 1 to 3 on every axis, as ASCII and binary STL, OBJ, and ASCII
 * and binary PLY input held in memory. It then checks that each loader yields 36 triangle
 * vertices, the same bounding box and outward normals. A second test feeds ten damaged inputs to
 * the three loaders and expects every constructor to throw. A third runs under Robolectric with a
 * real activity and exercises label refresh by id, selection, label boxes and ray picking in
 * TextTexture with a fixed camera. The cube inputs are all generated from corner() and FACES, so
 * every format describes identical geometry.
 */
package com.telbetix.yichen;

import android.app.Activity;
import android.opengl.Matrix;

import com.softgarden.baselibrary.utils.ActivityManager;
import com.telbetix.yichen.widget.model3d.Line;
import com.telbetix.yichen.widget.model3d.MeshModel;
import com.telbetix.yichen.widget.model3d.ModelSurfaceView;
import com.telbetix.yichen.widget.model3d.obj.ObjModel;
import com.telbetix.yichen.widget.model3d.ply.PlyModel;
import com.telbetix.yichen.widget.model3d.stl.StlModel;
import com.telbetix.yichen.widget.model3d.texttexture.BoundingBox;
import com.telbetix.yichen.widget.model3d.texttexture.TextTexTureData;
import com.telbetix.yichen.widget.model3d.texttexture.TextTexture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The 3D viewer's data: a cube from 1 to 3 on each axis in every file format, broken files, and the
 * labels (refresh by id, selection, ray picking). GL drawing itself needs a GPU.
 */
@RunWith(RobolectricTestRunner.class)
public class Model3dTest {

    /** Corner i of the cube has x, y, z = 1 or 3 from bits 0, 1, 2 of i. */
    private static final int[][] FACES = {{0, 2, 3, 1}, {4, 5, 7, 6}, {0, 1, 5, 4}, {2, 6, 7, 3}, {0, 4, 6, 2}, {1, 3, 7, 5}};

    /**
     * Each bit of i picks 1 or 3 for one axis: bit 0 gives x (1 + 2·1), bit 1 gives y (1 + 2) and
     * bit 2 gives z (1 + 4/2). For example, i = 6 (binary 110) gives (1, 3, 3).
     */
    private static float[] corner(int i) {
        return new float[]{1 + 2 * (i & 1), 1 + (i & 2), 1 + (i & 4) / 2f};
    }

    private static InputStream in(String text) {
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.US_ASCII));
    }

    /**
     * Each quad is split into the triangles (f0, f1, f2) and (f0, f2, f3), so 6 faces give 12
     * facets and 36 vertices. Facet normals are written as zeros, so only the corner order carries
     * the facing. Face 0, 2, 3, 1 lies on z = 1, and its edges (0, 2, 0) and (2, 2, 0) cross to
     * (0, 0, -4), which points outward.
     */
    private static String stlAscii() {
        StringBuilder s = new StringBuilder("solid cube\n");
        for (int[] f : FACES) {
            for (int[] t : new int[][]{{f[0], f[1], f[2]}, {f[0], f[2], f[3]}}) {
                s.append(" facet normal 0 0 0\n  outer loop\n");
                for (int i : t) {
                    float[] c = corner(i);
                    // Floats appended to a StringBuilder print as 1.0 or 3.0, which the parser
                    // must accept as coordinates.
                    s.append("   vertex ").append(c[0]).append(' ').append(c[1]).append(' ').append(c[2]).append('\n');
                }
                s.append("  endloop\n endfacet\n");
            }
        }
        return s.append("endsolid cube\n").toString();
    }

    /**
     * The binary STL layout is an 80-byte header, a little-endian int triangle count, then 50
     * bytes per triangle: the normal and three corners as 12 floats, plus a 2-byte attribute. That
     * gives 84 + 12 × 50 = 684 bytes.
     */
    private static byte[] stlBinary() {
        ByteBuffer b = ByteBuffer.allocate(84 + 12 * 50).order(ByteOrder.LITTLE_ENDIAN);
        // A binary header may start with "solid" too; the length tells them apart.
        b.put("solid binary cube".getBytes(StandardCharsets.US_ASCII)).position(80);
        // position(80) leaves the rest of the header as zeros; the count 12 must match the
        // triangles that follow.
        b.putInt(12);
        for (int[] f : FACES) {
            for (int[] t : new int[][]{{f[0], f[1], f[2]}, {f[0], f[2], f[3]}}) {
                // The normal is zero, as in the ASCII version.
                b.putFloat(0).putFloat(0).putFloat(0);
                for (int i : t) {
                    for (float v : corner(i)) b.putFloat(v);
                }
                b.putShort((short) 0);
            }
        }
        return b.array();
    }

    /**
     * The 8 corners are written once and indexed as quads, whereas STL repeats corners per
     * triangle. OBJ indices start at 1, so corner i is written as i + 1.
     */
    private static String obj() {
        StringBuilder s = new StringBuilder("# cube\no cube\n");
        for (int i = 0; i < 8; i++) {
            float[] c = corner(i);
            s.append("v ").append(c[0]).append(' ').append(c[1]).append(' ').append(c[2]).append('\n');
        }
        // The first face uses the vertex/texture/normal form for FACES[0]. Its one normal, 0 0 1,
        // points into the cube on that z = 1 face, so the outward-normal check later holds only if
        // that normal is not taken as is.
        s.append("vn 0 0 1\nf 1/1/1 3/1/1 4/1/1 2/1/1\n");
        // Faces 1 to 5 use plain indices. For the last face, corners 1, 3, 7, 5 become -7, -5, -1,
        // -3.
        for (int k = 1; k < 6; k++) {
            s.append('f');
            // The last face counts back from the end (-8 is the first vertex).
            for (int i : FACES[k]) s.append(' ').append(k == 5 ? i - 8 : i + 1);
            s.append('\n');
        }
        return s.toString();
    }

    /**
     * The header declares 8 vertices, each three floats plus a uchar red byte, and 6 faces, each a
     * uchar count followed by int indices. Only the format word differs between callers.
     */
    private static String plyHeader(String format) {
        return "ply\nformat " + format + " 1.0\ncomment cube\nelement vertex 8\nproperty float x\nproperty float y\n"
                + "property float z\nproperty uchar red\nelement face 6\nproperty list uchar int vertex_indices\nend_header\n";
    }

    /**
     * PLY indices start at 0, so FACES is written unchanged; the trailing 200 fills the red
     * property.
     */
    private static String plyAscii() {
        StringBuilder s = new StringBuilder(plyHeader("ascii"));
        for (int i = 0; i < 8; i++) {
            float[] c = corner(i);
            s.append(c[0]).append(' ').append(c[1]).append(' ').append(c[2]).append(" 200\n");
        }
        // Every index is one digit, so each face line such as "4 1 3 7 5\n" is exactly 10
        // characters, which the broken-file test relies on.
        for (int[] f : FACES) s.append("4 ").append(f[0]).append(' ').append(f[1]).append(' ').append(f[2]).append(' ').append(f[3]).append('\n');
        return s.toString();
    }

    private static byte[] plyBinary() {
        byte[] header = plyHeader("binary_little_endian").getBytes(StandardCharsets.US_ASCII);
        // The header is followed by 8 vertices of 13 bytes (three floats and one byte) and 6 faces
        // of 17 bytes (a count byte and four ints). The buffer is sized exactly, so array() has no
        // unused tail.
        ByteBuffer b = ByteBuffer.allocate(header.length + 8 * 13 + 6 * 17).order(ByteOrder.LITTLE_ENDIAN);
        b.put(header);
        for (int i = 0; i < 8; i++) {
            for (float v : corner(i)) b.putFloat(v);
            b.put((byte) 200);
        }
        for (int[] f : FACES) {
            b.put((byte) 4);
            for (int i : f) b.putInt(i);
        }
        return b.array();
    }

    @Test
    public void everyFormatGivesTheCubeWithOutwardNormalsAndItsOwnCoordinates() throws Exception {
        MeshModel[] models = {new StlModel(in(stlAscii())), new StlModel(new ByteArrayInputStream(stlBinary())),
                new ObjModel(in(obj())), new PlyModel(in(plyAscii())), new PlyModel(new ByteArrayInputStream(plyBinary()))};
        for (MeshModel model : models) {
            String name = model.getClass().getSimpleName();
            // Each model must give 12 triangles × 3 vertices, whether the source listed quads
            // (OBJ, PLY) or triangles (STL).
            assertEquals(name, 36, model.getVertexCount());
            // Bounding box corners carry a fourth component of 1.
            assertArrayEquals(name, new float[]{1, 1, 1, 1}, model.getBoundingBox().getMin(), 0);
            assertArrayEquals(name, new float[]{3, 3, 3, 1}, model.getBoundingBox().getMax(), 0);
            // getMaxSize is the largest extent, which is 3 - 1 = 2 on every axis.
            assertEquals(2f, model.getBoundingBox().getMaxSize(), 0);
            FloatBuffer vertices = model.getVertexBuffer();
            FloatBuffer normals = model.getNormalBuffer();
            // The buffer must come back rewound; the absolute get(index) calls below would pass
            // either way.
            assertEquals(0, vertices.position());
            for (int i = 0; i < 36; i++) {
                float[] n = {normals.get(i * 3), normals.get(i * 3 + 1), normals.get(i * 3 + 2)};
                // Corners are 1 or 3, so each component of the vertex minus the centre is ±1. An
                // outward axis normal such as (0, 0, -1) at z = 1 gives a dot product of 1; an
                // inward one gives -1.
                float[] toVertex = {vertices.get(i * 3) - 2, vertices.get(i * 3 + 1) - 2, vertices.get(i * 3 + 2) - 2};
                // A face normal is one axis, pointing away from the centre (2, 2, 2).
                assertEquals(name, 1f, Math.abs(n[0]) + Math.abs(n[1]) + Math.abs(n[2]), 1e-6);
                assertEquals(name, 1f, n[0] * toVertex[0] + n[1] * toVertex[1] + n[2] * toVertex[2], 1e-6);
            }
        }
    }

    @Test
    public void brokenFilesAreRefused() {
        // 84 + 5 × 50 + 10 = 344 bytes: the header still promises 12 triangles, but only five and
        // part of a sixth follow. The first byte is replaced so the header no longer begins with
        // "solid".
        byte[] truncated = Arrays.copyOf(stlBinary(), 84 + 5 * 50 + 10);
        truncated[0] = 'x';
        // The second entry names an unknown format. The third drops the last 10 characters, which
        // is exactly the final face line "4 1 3 7 5\n", leaving 5 of the 6 declared faces.
        String[] badPly = {"ply\nformat ascii 1.0\nelement vertex 1\nproperty float x\n", // no end_header
                plyHeader("binary_big_fish") + "0 0 0", plyAscii().substring(0, plyAscii().length() - 10)};
        // The remaining cases are an empty STL, an ASCII solid with no facets, a vertex with two
        // coordinates, an OBJ face pointing at a third vertex that does not exist, an OBJ with no
        // faces, and a binary PLY whose last index is 3 bytes short.
        Object[][] cases = {{"stl", new byte[0]}, {"stl", "solid empty\nendsolid empty\n".getBytes()}, {"stl", truncated},
                {"stl", "solid x\nfacet normal 0 0 1\nouter loop\nvertex 1 2\n".getBytes()},
                {"obj", "v 0 0 0\nv 1 0 0\nf 1 2 3\n".getBytes()}, {"obj", "v 0 0 0\n".getBytes()},
                {"ply", badPly[0].getBytes()}, {"ply", badPly[1].getBytes()}, {"ply", badPly[2].getBytes()},
                {"ply", Arrays.copyOf(plyBinary(), plyBinary().length - 3)}};
        for (Object[] c : cases) {
            InputStream in = new ByteArrayInputStream((byte[]) c[1]);
            try {
                if (c[0].equals("stl")) new StlModel(in);
                else if (c[0].equals("obj")) new ObjModel(in);
                else new PlyModel(in);
                // fail throws AssertionError, which is an Error, so the catch of Exception below
                // does not swallow it and an accepted file fails the test.
                fail("accepted a broken " + c[0] + ": " + new String((byte[]) c[1], StandardCharsets.ISO_8859_1));
            } catch (Exception expected) {
                // the screens catch it and show R.string.open_model_error
            }
        }
    }

    @Test
    public void labelsRefreshBySpecIdSelectAndArePickedByTheirBox() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityManager.getInstance().add(activity);
        // The width label carries six floats, two points, which also make the Line; the height
        // label has none.
        TextTexTureData width = new TextTexTureData(new float[]{0, 0, 0, 0, 10, 0}, new float[]{0, 0, 0}, "W = ", "100", 0, 1L, true, 1);
        TextTexTureData height = new TextTexTureData(null, new float[]{0, 60, 0}, "H = ", "200", 90, 2L, true, 1);
        TextTexture text = new TextTexture(new TextTexTureData[]{width, height});
        ModelSurfaceView view = new ModelSurfaceView(activity, new StlModel(in(stlAscii())), new Line(width.getLines()), text);

        // Ids pair with values by index. null matches no label, so width keeps "100"; id 2 sets
        // height to "250"; id 3 matches no label and must be ignored without an error.
        view.refreshTextTexture(new Long[]{null, 2L, 3L}, new String[]{"1", "250", "3"});
        assertEquals("100", width.getSubText());
        assertEquals("250", height.getSubText());
        // The single-id overload gives label 1 the value "120".
        view.refreshTextTexture(1L, "120");
        assertEquals("120", width.getSubText());
        view.select(height);
        assertTrue(height.isSelect());
        view.deselect(height);
        assertFalse(height.isSelect());

        // Each label's box holds its centre, with w = 1 so the model matrix moves it.
        float[] min = height.getBoundingBox().getMin();
        float[] max = height.getBoundingBox().getMax();
        assertEquals(1f, min[3], 0);
        for (int i = 0; i < 3; i++) {
            assertTrue(min[i] <= height.getCenterPoint()[i] && height.getCenterPoint()[i] <= max[i]);
        }
        // Text is not measured without native graphics, so the picked box is set here: 20 x 10 at the origin.
        width.setBoundingBox(new BoundingBox(-10, -5, 0, 10, 5, 0, new float[]{-10, -5, 0, 1}, new float[]{10, 5, 0, 1}));
        // The renderer's camera: 75 units back on z, looking at the origin, a square 1000 px view.
        float[] viewMatrix = new float[16];
        float[] projection = new float[16];
        Matrix.setLookAtM(viewMatrix, 0, 0, 0, -75, 0, 0, 0, 0, 1, 0);
        Matrix.frustumM(projection, 0, -1, 1, -1, 1, 2, 500);
        // The centre pixel of the 1000 × 1000 view casts a ray along the view axis through the
        // origin, which lies inside width's box.
        assertSame(width, text.rayPickup(500, 500, 1000, 1000, viewMatrix, projection));
        // Pixel (5, 995) is 0.99 of the way towards the bottom corner. At the near plane, 2 units
        // away, that is 0.99 units off-axis, growing to about 0.99 × 75 / 2 ≈ 37 at the origin's
        // depth, which is outside the 20 × 10 box.
        assertNull(text.rayPickup(5, 995, 1000, 1000, viewMatrix, projection));
    }
}
