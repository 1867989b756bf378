/*
 * Turns WKT text into Esri geometry objects by stepping a WktParser from token to token.
 * parseGeometry switches on the current token and sends lines to parsePolyline and polygons to
 * parsePolygon. Both collect each path's coordinates through parsePathPoints into flat xy, Z and M
 * streams, then hand those streams, the path list and the flag list to the geometry's impl.
 * parsePolygon reads rings through parseRings, which marks the first ring of each polygon, and
 * afterwards orients every ring by its mark. execute reads one geometry, while executeOGC builds a
 * tree of OGCStructure nodes and keeps the open collections on a stack.
 */
package unnamed;

import com.esri.core.geometry.AttributeStreamOfInt32;
import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.MultiPath;
import com.esri.core.geometry.MultiPathImpl;
import com.esri.core.geometry.MultiPoint;
import com.esri.core.geometry.MultiPointImpl;
import com.esri.core.geometry.OGCStructure;
import com.esri.core.geometry.OperatorImportFromWkt;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.Polygon;
import com.esri.core.geometry.Polyline;
import com.esri.core.geometry.ProgressTracker;
import com.esri.core.geometry.WktParser;

import java.util.ArrayList;

public class WktGeometryParser extends OperatorImportFromWkt {
    /**
     * Each shape case accepts the requested type only if it equals that case's shape or is
     * Unknown, and otherwise throws IllegalArgumentException; asking for Polygon while parser.d is
     * 1 throws. Cases 2 and 5 both build a Polyline, and cases 3 and 6 both build a Polygon,
     * differing only in the multi flag. Any other token returns null.
     */
    public static Geometry parseGeometry(int importFlags, Geometry.Type type, WktParser parser) {
        switch (parser.d) {
            case 1:
                if (type != Geometry.Type.Point && type != Geometry.Type.Unknown) {
                    throw new IllegalArgumentException("invalid shapetype");
                } else {
                    Point point = new Point();
                    // Tokens 1000, 2000 and 3000 declare Z, M or both attributes
                    int token = parser.h();
                    if (token == 1000) {
                        point.addAttribute(1);
                        parser.h();
                    } else if (token == 2000) {
                        point.addAttribute(2);
                        parser.h();
                    } else if (token == 3000) {
                        point.addAttribute(1);
                        point.addAttribute(2);
                        parser.h();
                    }

                    // If parser.d is 50 here, the point is returned with no coordinates and only
                    // the header's attributes. Otherwise each value comes from parser.b() followed
                    // by a parser.h() call, and Z and M are taken only when parser.e and parser.f
                    // are set.
                    if (parser.d != 50) {
                        parser.h();
                        double x = parser.b();
                        parser.h();
                        double y = parser.b();
                        parser.h();
                        point.setXY(x, y);
                        if (parser.e) {
                            double z = parser.b();
                            parser.h();
                            point.setZ(z);
                        }

                        if (parser.f) {
                            double m = parser.b();
                            parser.h();
                            point.setM(m);
                        }
                    }

                    return point;
                }
            case 2:
                if (type != Geometry.Type.Polyline && type != Geometry.Type.Unknown) {
                    throw new IllegalArgumentException("invalid shapetype");
                } else {
                    return parsePolyline(false, parser);
                }
            case 3:
                if (type != Geometry.Type.Polygon && type != Geometry.Type.Unknown) {
                    throw new IllegalArgumentException("invalid shapetype");
                } else {
                    return parsePolygon(false, importFlags, parser);
                }
            case 4:
                if (type != Geometry.Type.MultiPoint && type != Geometry.Type.Unknown) {
                    throw new IllegalArgumentException("invalid shapetype");
                } else {
                    // xyStream gets two values per point. zStream and mStream are created only by
                    // the matching header token, so a null stream means that attribute is neither
                    // read nor stored.
                    DoubleArrayList xyStream = new DoubleArrayList(0);
                    MultiPoint multiPoint = new MultiPoint();
                    MultiPointImpl impl = (MultiPointImpl) multiPoint._getImpl();
                    DoubleArrayList mStream = null;
                    DoubleArrayList zStream = null;
                    int token = parser.h();
                    if (token == 1000) {
                        zStream = new DoubleArrayList(0, Double.NaN);
                        impl.addAttribute(1);
                        parser.h();
                    } else if (token == 2000) {
                        mStream = new DoubleArrayList(0, Double.NaN);
                        impl.addAttribute(2);
                        parser.h();
                    } else if (token == 3000) {
                        zStream = new DoubleArrayList(0, Double.NaN);
                        mStream = new DoubleArrayList(0, Double.NaN);
                        impl.addAttribute(1);
                        impl.addAttribute(2);
                        parser.h();
                    }

                    int pointCount = 0;
                    if (parser.d != 50) {
                        // Points are collected until the loop token is 52. After a 50 or 51 the
                        // loop token is refreshed by parser.h(); otherwise it is copied from
                        // parser.d. A current token of 50 adds no point, and a 51 gets one more
                        // parser.h() call before the coordinates.
                        int loopToken = parser.h();

                        while (loopToken != 52) {
                            int current = parser.d;
                            if (current != 50) {
                                if (current == 51) {
                                    parser.h();
                                }

                                double x = parser.b();
                                parser.h();
                                double y = parser.b();
                                parser.h();
                                double z = Double.NaN;
                                // Z and M are taken whenever their streams exist, so each stream
                                // keeps exactly one value per point beside xyStream's two.
                                if (zStream != null) {
                                    z = parser.b();
                                    parser.h();
                                }

                                double m = Double.NaN;
                                if (mStream != null) {
                                    m = parser.b();
                                    parser.h();
                                }

                                xyStream.add(x);
                                xyStream.add(y);
                                if (zStream != null) {
                                    zStream.add(z);
                                }

                                if (mStream != null) {
                                    mStream.add(m);
                                }

                                ++pointCount;
                            }

                            if (loopToken != 51 && loopToken != 50) {
                                loopToken = parser.d;
                            } else {
                                loopToken = parser.h();
                            }
                        }
                    }

                    // With no points, the MultiPoint is returned as constructed, holding only the
                    // attributes added above.
                    if (pointCount != 0) {
                        impl.j(pointCount);
                        impl.t(0, xyStream);
                        if (zStream != null) {
                            impl.t(1, zStream);
                        }

                        if (mStream != null) {
                            impl.t(2, mStream);
                        }

                        impl.s(16777215);
                    }

                    return multiPoint;
                }
            case 5:
                if (type != Geometry.Type.Polyline && type != Geometry.Type.Unknown) {
                    throw new IllegalArgumentException("invalid shapetype");
                } else {
                    return parsePolyline(true, parser);
                }
            case 6:
                if (type != Geometry.Type.Polygon && type != Geometry.Type.Unknown) {
                    throw new IllegalArgumentException("invalid shapetype");
                } else {
                    return parsePolygon(true, importFlags, parser);
                }
            default:
                return null;
        }
    }

    /**
     * With multi false, one path is parsed; with multi true, paths are parsed until a 52 token and
     * their counts are summed. All paths share one set of streams. If no points are found, the
     * Polyline is returned as constructed, with only its Z or M attributes.
     */
    public static Geometry parsePolyline(boolean multi, WktParser parser) {
        DoubleArrayList xyStream = new DoubleArrayList(0);
        AttributeStreamOfInt32 paths = new AttributeStreamOfInt32(1, 0);
        ByteArrayList pathFlags = new ByteArrayList(1, (byte) 0);
        MultiPath polyline = new Polyline();
        MultiPathImpl impl = (MultiPathImpl) polyline._getImpl();
        DoubleArrayList mStream = null;
        DoubleArrayList zStream = null;
        int token = parser.h();
        if (token == 1000) {
            zStream = new DoubleArrayList(0, Double.NaN);
            impl.addAttribute(1);
            parser.h();
        } else if (token == 2000) {
            mStream = new DoubleArrayList(0, Double.NaN);
            impl.addAttribute(2);
            parser.h();
        } else if (token == 3000) {
            zStream = new DoubleArrayList(0, Double.NaN);
            mStream = new DoubleArrayList(0, Double.NaN);
            impl.addAttribute(1);
            impl.addAttribute(2);
            parser.h();
        }

        int pointCount = 0;
        if (multi) {
            if (parser.d != 50) {
                for (int pathToken = parser.h(); pathToken != 52; pathToken = parser.h()) {
                    pointCount += parsePathPoints(false, zStream, mStream, xyStream, paths, pathFlags, parser);
                }
            }
        } else {
            pointCount = parsePathPoints(false, zStream, mStream, xyStream, paths, pathFlags, parser);
        }

        if (pointCount != 0) {
            impl.t(0, xyStream);
            impl.m_paths = paths;
            impl.s(16777215);
            impl.m_pathFlags = pathFlags;
            impl.s(16777215);
            if (zStream != null) {
                impl.t(1, zStream);
            }

            if (mStream != null) {
                impl.t(2, mStream);
            }

            impl.s(16777215);
        }

        return polyline;
    }

    /**
     * Stores one path's points in the shared streams and returns how many it stored, or returns 0
     * at once if parser.d is 50. With isRing true, a closing point that repeats the first is
     * dropped; parsePolyline passes false, so a polyline keeps that point. Once past the first
     * check, the method always ends by calling paths.u with the running point total and adding a 0
     * entry to pathFlags.
     */
    public static int parsePathPoints(boolean isRing, DoubleArrayList zStream, DoubleArrayList mStream, DoubleArrayList xyStream, AttributeStreamOfInt32 paths, ByteArrayList pathFlags, WktParser parser) {
        if (parser.d == 50) {
            return 0;
        } else {
            int token = parser.h();
            boolean first = true;
            double firstY = Double.NaN;
            double firstM = Double.NaN;
            double firstZ = Double.NaN;
            double firstX = Double.NaN;
            int pointCount = 0;

            while (token != 52) {
                double x = parser.b();
                parser.h();
                double y = parser.b();
                parser.h();
                double z;
                if (parser.e) {
                    z = parser.b();
                    parser.h();
                } else {
                    z = Double.NaN;
                }

                double m;
                if (parser.f) {
                    m = parser.b();
                    parser.h();
                } else {
                    m = Double.NaN;
                }

                token = parser.d;
                // A ring's last point is skipped when it repeats the first one
                boolean addPoint = true;
                // A parser.d of 52 after a point marks it as the last. If the ring already holds
                // two points, the last point is compared with the first by X, Y, then Z if
                // parser.e is set and M if parser.f is set; two NaN values count as equal. A ring
                // 0 0, 1 0, 1 1, 0 0 stores 3 points. A ring 0 0, 0 0 stores both points, since
                // only one is stored when the last is tested.
                if (isRing && pointCount >= 2) {
                    if (token != 52) {
                        addPoint = true;
                    } else {
                        if (firstX != x && (!Double.isNaN(firstX) || !Double.isNaN(x))) {
                            addPoint = true;
                        } else if (firstY != y && (!Double.isNaN(firstY) || !Double.isNaN(y))) {
                            addPoint = true;
                        } else if (parser.e && firstZ != z && (!Double.isNaN(firstZ) || !Double.isNaN(z))) {
                            addPoint = true;
                        } else if (!parser.f || firstM == m || Double.isNaN(firstM) && Double.isNaN(m)) {
                            addPoint = false;
                        } else {
                            addPoint = true;
                        }
                    }
                }

                if (addPoint) {
                    if (first) {
                        first = false;
                        firstX = x;
                        firstY = y;
                        firstZ = z;
                        firstM = m;
                    }

                    ++pointCount;
                    xyStream.add(x);
                    xyStream.add(y);
                    if (zStream != null) {
                        zStream.add(z);
                    }

                    if (mStream != null) {
                        mStream.add(m);
                    }
                }
            }

            // A single point is doubled so that the path has two vertices
            if (pointCount == 1) {
                // A lone point (3, 4) is stored as (3, 4), (3, 4), and the method returns 2.
                ++pointCount;
                xyStream.add(firstX);
                xyStream.add(firstY);
                if (zStream != null) {
                    zStream.add(firstZ);
                }

                if (mStream != null) {
                    mStream.add(firstM);
                }
            }

            // xyStream holds two values per point, so xyStream.size / 2 is the point total over
            // all paths parsed so far: after paths of 3 and then 4 points it is 7, not 4.
            paths.u(xyStream.size / 2);
            pathFlags.add((byte) 0);
            return pointCount;
        }
    }

    /**
     * Parses like parsePolyline but reads rings through parseRings, which carries the running
     * point count. With multi true, each polygon gets its own parseRings call, so the first ring
     * of every polygon is marked. impl.k(8, false) runs at the end whether or not any points were
     * found.
     */
    public static Geometry parsePolygon(boolean multi, int importFlags, WktParser parser) {
        DoubleArrayList xyStream = new DoubleArrayList(0);
        AttributeStreamOfInt32 paths = new AttributeStreamOfInt32(1, 0);
        ByteArrayList pathFlags = new ByteArrayList(1, (byte) 0);
        MultiPath polygon = new Polygon();
        MultiPathImpl impl = (MultiPathImpl) polygon._getImpl();
        DoubleArrayList mStream = null;
        DoubleArrayList zStream = null;
        int token = parser.h();
        if (token == 1000) {
            zStream = new DoubleArrayList(0, Double.NaN);
            impl.addAttribute(1);
            parser.h();
        } else if (token == 2000) {
            mStream = new DoubleArrayList(0, Double.NaN);
            impl.addAttribute(2);
            parser.h();
        } else if (token == 3000) {
            zStream = new DoubleArrayList(0, Double.NaN);
            mStream = new DoubleArrayList(0, Double.NaN);
            impl.addAttribute(1);
            impl.addAttribute(2);
            parser.h();
        }

        int pointCount = 0;
        if (multi) {
            if (parser.d != 50) {
                for (int polygonToken = parser.h(); polygonToken != 52; polygonToken = parser.h()) {
                    pointCount = parseRings(zStream, mStream, xyStream, paths, pathFlags, pointCount, parser);
                }
            }
        } else {
            pointCount = parseRings(zStream, mStream, xyStream, paths, pathFlags, 0, parser);
        }

        if (pointCount != 0) {
            impl.t(0, xyStream);
            impl.m_paths = paths;
            impl.s(16777215);
            impl.m_pathFlags = pathFlags;
            impl.s(16777215);
            if (zStream != null) {
                impl.t(1, zStream);
            }

            if (mStream != null) {
                impl.t(2, mStream);
            }

            impl.s(16777215);
            ByteArrayList flagsCopy = new ByteArrayList(pathFlags);

            // Rings flagged 4 start a polygon and must be clockwise; the others must not be
            for (int pathIndex = 0; pathIndex < flagsCopy.size - 1; ++pathIndex) {
                // parseRings sets each ring's flag at pathFlags.size - 2 right after that ring's
                // entry is added, so the loop stops before the last entry. For flags 5 and 1, only
                // a non-clockwise path 0 or a clockwise path 1 is reversed.
                if ((flagsCopy.data[pathIndex] & 4) != 0) {
                    if (!GeometryAdjuster.isClockwise(impl, pathIndex)) {
                        impl.reversePath(pathIndex);
                    }
                } else if (GeometryAdjuster.isClockwise(impl, pathIndex)) {
                    impl.reversePath(pathIndex);
                }
            }

            impl.m_pathFlags = flagsCopy;
            impl.s(16777215);
        }

        // impl.v runs whenever the bit of value 2 in importFlags is clear, even for an empty
        // polygon: importFlags 0 or 1 call it, while 2 or 3 skip it.
        if ((importFlags & 2) == 0) {
            impl.v(1, 0.0D, false);
        }

        impl.k(8, false);
        return polygon;
    }

    /**
     * Parses the rings of one polygon until a 52 token. It returns the incoming pointCount plus
     * the points stored, or pointCount unchanged if parser.d is 50 on entry. Each ring that stores
     * points gets bit 1 on its flag, and the first such ring is first set to 4, so an outer ring
     * ends as 5 and each hole as 1.
     */
    public static int parseRings(DoubleArrayList zStream, DoubleArrayList mStream, DoubleArrayList xyStream, AttributeStreamOfInt32 paths, ByteArrayList pathFlags, int pointCount, WktParser parser) {
        if (parser.d == 50) {
            return pointCount;
        } else {
            boolean firstRing = true;

            for (int token = parser.h(); token != 52; token = parser.h()) {
                int ringPoints = parsePathPoints(true, zStream, mStream, xyStream, paths, pathFlags, parser);
                if (ringPoints != 0) {
                    if (firstRing) {
                        firstRing = false;
                        pathFlags.set(pathFlags.size - 2, (byte) 4);
                    }

                    pathFlags.set(pathFlags.size - 2, (byte) (pathFlags.data[pathFlags.size - 2] | 1));
                    pointCount += ringPoints;
                }
            }

            return pointCount;
        }
    }

    @Override
    public Geometry execute(int importFlags, Geometry.Type type, String wkt, ProgressTracker progressTracker) {
        WktParser parser = new WktParser(wkt);
        // One parser.h() call comes before parseGeometry, which switches on parser.d.
        parser.h();
        return parseGeometry(importFlags, type, parser);
    }

    /**
     * Builds a tree under a root OGCStructure until parser.h() returns 0, with stack holding the
     * nodes still open. A 52 token pops the stack. Token 7 adds a child node and pushes it, so
     * geometries parsed before its matching 52 become its children. Any other token is parsed by
     * parseGeometry with type Unknown and added as a leaf holding that geometry.
     */
    @Override
    public OGCStructure executeOGC(int importFlags, String wkt, ProgressTracker progressTracker) {
        ArrayList stack = new ArrayList(0);
        WktParser parser = new WktParser(wkt);
        OGCStructure root = new OGCStructure();
        root.m_structures = new ArrayList(0);
        stack.add(root);

        while (parser.h() != 0) {
            int token = parser.d;
            if (token == 52) {
                stack.remove(stack.size() - 1);
                continue;
            }

            // The parent is the stack item that StringUtils.getListItemOffset returns for offset
            // -1, and each new node is added to the parent's m_structures.
            OGCStructure parent = (OGCStructure) StringUtils.getListItemOffset(stack, -1);
            OGCStructure child;
            if (token == 7) {
                int next = parser.h();
                // A 1000, 2000 or 3000 token after 7 gets one more parser.h() call; the node
                // records only type 7, not those attributes.
                if (next == 1000 || next == 2000 || next == 3000) {
                    parser.h();
                }

                child = new OGCStructure();
                child.m_type = token;
                child.m_structures = new ArrayList(0);
                parent.m_structures.add(child);
                // When next is 50, the node is added but not pushed, so nothing nests inside it.
                if (next != 50) {
                    stack.add(child);
                }
                continue;
            }

            Geometry geometry = parseGeometry(importFlags, Geometry.Type.Unknown, parser);
            child = new OGCStructure();
            child.m_type = token;
            child.m_geometry = geometry;
            parent.m_structures.add(child);
        }

        return root;
    }
}
