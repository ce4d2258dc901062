/*
 * Turns a list of SVG-style path commands into drawing calls on an android.graphics.Path. Each
 * node holds one command letter and a flat array of numbers that may repeat the command's argument
 * group several times. createPath walks the nodes in order, carrying the current point, the last
 * control point and the sub-path start from node to node. It hands elliptical arcs to arcTo, which
 * splits each one into cubic Bézier curves. The copy constructor duplicates the numbers, so
 * editing the copy leaves the source untouched.
 */
package app.svg;


import android.graphics.Path;
import android.util.Log;

public final class PathDataNode {
    public char type;
    public final float[] params;

    public PathDataNode(char type, float[] params) {
        this.type = type;
        this.params = params;
    }

    public PathDataNode(PathDataNode node) {
        this.type = node.type;
        float[] source = node.params;
        this.params = java.util.Arrays.copyOf(source, source.length);
    }

    /**
     * Endpoints are absolute; radiusA and radiusB are the ellipse radii along its own axes, theta
     * is its rotation in degrees, and the two flags pick which of the four candidate arcs is
     * drawn. Only curves are appended, so the path must already sit at (x0, y0).
     */
    public static void arcTo(Path path, float x0, float y0, float x1, float y1, float radiusA, float radiusB,
            float theta, boolean isMoreThanHalf, boolean isPositiveArc) {
        double thetaRad = Math.toRadians(theta);
        double cosTheta = Math.cos(thetaRad);
        double sinTheta = Math.sin(thetaRad);
        double e1x = x0;
        double e1y = y0;
        double a = radiusA;
        // end points rotated and scaled onto the unit circle of the ellipse
        double x0p = (e1y * sinTheta + e1x * cosTheta) / a;
        double b = radiusB;
        double y0p = (e1y * cosTheta + -x0 * sinTheta) / b;
        double endY = y1;
        double x1p = (endY * sinTheta + x1 * cosTheta) / a;
        double y1p = (endY * cosTheta + -x1 * sinTheta) / b;
        // In these unit coordinates the ellipse is a circle of radius 1, so dsq is the squared
        // chord length and the center lies on the chord's perpendicular bisector.
        double dx = x0p - x1p;
        double dy = y0p - y1p;
        double xm = (x0p + x1p) / 2.0;
        double ym = (y0p + y1p) / 2.0;
        double dsq = dy * dy + dx * dx;
        // Identical endpoints give no chord and no defined center, so nothing is drawn.
        if (dsq == 0.0) {
            Log.w("PathParser", " Points are coincident");
            return;
        }
        // disc equals the squared distance from the chord midpoint to the center, divided by dsq.
        // It turns negative once the chord is longer than the diameter 2, that is, once dsq > 4.
        double disc = 1.0 / dsq - 0.25;
        if (disc < 0.0) {
            Log.w("PathParser", "Points are too far apart " + dsq);
            // The radii are scaled up just enough for the endpoints to fit. With dsq = 16 the
            // chord is 4 and adjust is about 2.00001, so the retried unit chord is about 1.99999,
            // dsq drops just under 4 and disc becomes small but positive.
            float adjust = (float) (Math.sqrt(dsq) / 1.99999);
            arcTo(path, x0, y0, x1, y1, radiusA * adjust, radiusB * adjust, theta, isMoreThanHalf, isPositiveArc);
            return;
        }
        double s = Math.sqrt(disc);
        double sdx = dx * s;
        double sdy = s * dy;
        double cx;
        double cy;
        // Offsetting the midpoint by s times the chord turned a quarter turn places the center at
        // distance sqrt(1 - dsq/4); equal flags take the first side and unequal flags the opposite
        // one.
        if (isMoreThanHalf == isPositiveArc) {
            cx = xm - sdy;
            cy = ym + sdx;
        } else {
            cx = xm + sdy;
            cy = ym - sdx;
        }
        double eta1 = Math.atan2(y0p - cy, x0p - cx);
        double sweep = Math.atan2(y1p - cy, x1p - cx) - eta1;
        // atan2 differences lie between -2π and 2π. When the sign disagrees with the requested
        // direction, a full turn is added or removed; for example, -π/2 with isPositiveArc true
        // becomes 3π/2.
        if (isPositiveArc != sweep >= 0.0) {
            if (sweep > 0.0) {
                sweep -= 6.283185307179586;
            } else {
                sweep += 6.283185307179586;
            }
        }
        double scaledCx = cx * a;
        double scaledCy = cy * b;
        double centerX = scaledCx * cosTheta - scaledCy * sinTheta;
        double centerY = scaledCy * cosTheta + scaledCx * sinTheta;
        // the arc is drawn as cubic Bezier segments of at most a quarter turn each
        int segments = (int) Math.ceil(Math.abs(sweep * 4.0 / 3.141592653589793));
        double cosRotation = Math.cos(thetaRad);
        double sinRotation = Math.sin(thetaRad);
        double cosEta1 = Math.cos(eta1);
        double sinEta1 = Math.sin(eta1);
        double negA = -a;
        double negACos = negA * cosRotation;
        double bSin = b * sinRotation;
        // ep1x and ep1y form the derivative of the ellipse point with respect to the angle at
        // eta1, the tangent that sets each segment's first control point.
        double ep1x = negACos * sinEta1 - bSin * cosEta1;
        double negASin = negA * sinRotation;
        double bCos = b * cosRotation;
        double ep1y = cosEta1 * bCos + sinEta1 * negASin;
        // segments is ceil(|sweep|·4/π), so a sweep of π/2 gives 2 segments of π/4 each and 3π/2
        // gives 6. A sweep of exactly 0 gives no segments and draws nothing.
        double anglePerSegment = sweep / segments;
        int segment = 0;
        while (segment < segments) {
            double eta2 = eta1 + anglePerSegment;
            double sinEta2 = Math.sin(eta2);
            double cosEta2 = Math.cos(eta2);
            double e2x = a * cosRotation * cosEta2 + centerX - bSin * sinEta2;
            double e2y = bCos * sinEta2 + (a * sinRotation * cosEta2 + centerY);
            double ep2x = negACos * sinEta2 - bSin * cosEta2;
            double ep2y = cosEta2 * bCos + sinEta2 * negASin;
            double delta = eta2 - eta1;
            double tanHalfDelta = Math.tan(delta / 2.0);
            double sinDelta = Math.sin(delta);
            // alpha turns the tangents into control-point offsets for a segment spanning delta;
            // for delta = π/4 it is about 0.265.
            double alpha = (Math.sqrt(tanHalfDelta * 3.0 * tanHalfDelta + 4.0) - 1.0) * sinDelta / 3.0;
            path.rLineTo(0.0F, 0.0F);
            path.cubicTo((float) (ep1x * alpha + e1x), (float) (ep1y * alpha + e1y), (float) (e2x - alpha * ep2x),
                    (float) (e2y - alpha * ep2y), (float) e2x, (float) e2y);
            segment++;
            eta1 = eta2;
            ep1y = ep2y;
            ep1x = ep2x;
            e1x = e2x;
            e1y = e2y;
        }
    }

    /**
     * State flows from node to node, so a relative command in a later node is measured from where
     * the earlier nodes ended. Letters outside the handled set draw nothing but still update
     * previousCmd.
     */
    public static void createPath(PathDataNode[] nodes, Path path) {
        // current point, last control point and start of the current sub-path, carried across nodes
        float[] current = new float[6];
        // Starting at the origin with previousCmd 'm' means a leading relative command starts from
        // (0,0), and a leading S, s, T or t finds no curve to reflect.
        char previousCmd = 'm';
        for (PathDataNode node : nodes) {
            char cmd = node.type;
            float currentX = current[0];
            float currentY = current[1];
            float ctrlPointX = current[2];
            float ctrlPointY = current[3];
            float segmentStartX = current[4];
            float segmentStartY = current[5];
            // incr is the size of one argument group, so a C node holding 12 numbers draws two
            // cubics.
            int incr;
            switch (cmd) {
                case 'C':
                case 'c': {
                    incr = 6;
                    break;
                }
                case 'A':
                case 'a': {
                    incr = 7;
                    break;
                }
                case 'S':
                case 'Q':
                case 's':
                case 'q': {
                    incr = 4;
                    break;
                }
                case 'V':
                case 'H':
                case 'h':
                case 'v': {
                    incr = 1;
                    break;
                }
                case 'Z':
                case 'z': {
                    // Closing returns the current point and the control point to the sub-path
                    // start, and the moveTo makes the next command begin there too. Z draws
                    // nothing for its numbers, since the inner switch has no case for it.
                    path.close();
                    path.moveTo(segmentStartX, segmentStartY);
                    currentX = segmentStartX;
                    ctrlPointX = currentX;
                    currentY = segmentStartY;
                    ctrlPointY = currentY;
                }
                // falls through
                default: {
                    incr = 2;
                    break;
                }
            }
            // params.length is expected to be a multiple of incr; a short trailing group reads
            // past the array and throws ArrayIndexOutOfBoundsException.
            for (int k = 0; k < node.params.length; k += incr) {
                switch (cmd) {
                    case 'C': {
                        path.cubicTo(node.params[k], node.params[k + 1], node.params[k + 2], node.params[k + 3], node.params[k + 4], node.params[k + 5]);
                        currentX = node.params[k + 4];
                        currentY = node.params[k + 5];
                        ctrlPointX = node.params[k + 2];
                        ctrlPointY = node.params[k + 3];
                        break;
                    }
                    case 'A': {
                        // The arc flags arrive as floats and any non-zero value counts as true;
                        // the endpoint is the last pair of the seven numbers.
                        PathDataNode.arcTo(path, currentX, currentY, node.params[k + 5], node.params[k + 6], node.params[k], node.params[k + 1], node.params[k + 2], node.params[k + 3] != 0.0f, node.params[k + 4] != 0.0f);
                        currentX = node.params[k + 5];
                        currentY = node.params[k + 6];
                        ctrlPointY = currentY;
                        ctrlPointX = currentX;
                        break;
                    }
                    case 'a': {
                        PathDataNode.arcTo(path, currentX, currentY, node.params[k + 5] + currentX, node.params[k + 6] + currentY, node.params[k], node.params[k + 1], node.params[k + 2], node.params[k + 3] != 0.0f, node.params[k + 4] != 0.0f);
                        currentX += node.params[k + 5];
                        currentY += node.params[k + 6];
                        ctrlPointY = currentY;
                        ctrlPointX = currentX;
                        break;
                    }
                    case 'Q': {
                        path.quadTo(node.params[k], node.params[k + 1], node.params[k + 2], node.params[k + 3]);
                        ctrlPointX = node.params[k];
                        ctrlPointY = node.params[k + 1];
                        currentX = node.params[k + 2];
                        currentY = node.params[k + 3];
                        break;
                    }
                    case 'm': {
                        currentX += node.params[k];
                        currentY += node.params[k + 1];
                        // Only the first pair of a move starts a new sub-path, and later pairs in
                        // the same node are drawn as relative lines. For example, m 0 0 10 0 moves
                        // by nothing and then draws a 10-unit line.
                        if (k > 0) {
                            path.rLineTo(node.params[k], node.params[k + 1]);
                        } else {
                            path.rMoveTo(node.params[k], node.params[k + 1]);
                            segmentStartY = currentY;
                            segmentStartX = currentX;
                        }
                        break;
                    }
                    case 'V': {
                        path.lineTo(currentX, node.params[k]);
                        currentY = node.params[k];
                        break;
                    }
                    case 'T': {
                        // A smooth quadratic reuses the previous control point only after a
                        // quadratic. With current point (10,10) and last control (6,8), the new
                        // control is (14,12); after a line, the control is the current point
                        // itself.
                        if (previousCmd != 'q' && previousCmd != 't' && previousCmd != 'Q' && previousCmd != 'T') {
                            ctrlPointX = currentX;
                            ctrlPointY = currentY;
                        } else {
                            ctrlPointX = currentX * 2.0f - ctrlPointX;
                            ctrlPointY = currentY * 2.0f - ctrlPointY;
                        }
                        path.quadTo(ctrlPointX, ctrlPointY, node.params[k], node.params[k + 1]);
                        currentX = node.params[k];
                        currentY = node.params[k + 1];
                        break;
                    }
                    case 'S': {
                        float reflectiveCtrlPointX = currentX;
                        float reflectiveCtrlPointY = currentY;
                        // The first control point is the last cubic control point reflected about
                        // the current point, or the current point itself when the previous command
                        // was not a cubic.
                        if (previousCmd == 'c' || previousCmd == 's' || previousCmd == 'C' || previousCmd == 'S') {
                            reflectiveCtrlPointY = currentY * 2.0f - ctrlPointY;
                            reflectiveCtrlPointX = currentX * 2.0f - ctrlPointX;
                        }
                        path.cubicTo(reflectiveCtrlPointX, reflectiveCtrlPointY, node.params[k], node.params[k + 1], node.params[k + 2], node.params[k + 3]);
                        ctrlPointX = node.params[k];
                        ctrlPointY = node.params[k + 1];
                        currentX = node.params[k + 2];
                        currentY = node.params[k + 3];
                        break;
                    }
                    case 'L': {
                        path.lineTo(node.params[k], node.params[k + 1]);
                        currentX = node.params[k];
                        currentY = node.params[k + 1];
                        break;
                    }
                    case 'M': {
                        currentX = node.params[k];
                        currentY = node.params[k + 1];
                        if (k > 0) {
                            path.lineTo(currentX, currentY);
                        } else {
                            path.moveTo(currentX, currentY);
                            segmentStartY = currentY;
                            segmentStartX = currentX;
                        }
                        break;
                    }
                    case 'H': {
                        path.lineTo(node.params[k], currentY);
                        currentX = node.params[k];
                        break;
                    }
                    case 'c': {
                        path.rCubicTo(node.params[k], node.params[k + 1], node.params[k + 2], node.params[k + 3], node.params[k + 4], node.params[k + 5]);
                        // Control and end points are relative to the point before this curve, so
                        // ctrlPoint must be set before currentX and currentY move.
                        ctrlPointX = currentX + node.params[k + 2];
                        ctrlPointY = currentY + node.params[k + 3];
                        currentX += node.params[k + 4];
                        currentY = node.params[k + 5] + currentY;
                        break;
                    }
                    case 'h': {
                        path.rLineTo(node.params[k], 0.0f);
                        currentX += node.params[k];
                        break;
                    }
                    case 's': {
                        float reflectiveDy = 0.0f;
                        float reflectiveDx = 0.0f;
                        if (previousCmd == 'c' || previousCmd == 's' || previousCmd == 'C' || previousCmd == 'S') {
                            reflectiveDy = currentY - ctrlPointY;
                            reflectiveDx = currentX - ctrlPointX;
                        }
                        path.rCubicTo(reflectiveDx, reflectiveDy, node.params[k], node.params[k + 1], node.params[k + 2], node.params[k + 3]);
                        ctrlPointX = currentX + node.params[k];
                        ctrlPointY = currentY + node.params[k + 1];
                        currentX += node.params[k + 2];
                        currentY = node.params[k + 3] + currentY;
                        break;
                    }
                    case 'l': {
                        path.rLineTo(node.params[k], node.params[k + 1]);
                        currentX += node.params[k];
                        currentY += node.params[k + 1];
                        break;
                    }
                    case 'q': {
                        path.rQuadTo(node.params[k], node.params[k + 1], node.params[k + 2], node.params[k + 3]);
                        ctrlPointX = currentX + node.params[k];
                        ctrlPointY = node.params[k + 1] + currentY;
                        currentX += node.params[k + 2];
                        currentY += node.params[k + 3];
                        break;
                    }
                    case 't': {
                        float reflectiveDx = 0.0f;
                        float reflectiveDy = 0.0f;
                        if (previousCmd == 'q' || previousCmd == 't' || previousCmd == 'Q' || previousCmd == 'T') {
                            reflectiveDx = currentX - ctrlPointX;
                            reflectiveDy = currentY - ctrlPointY;
                        }
                        path.rQuadTo(reflectiveDx, reflectiveDy, node.params[k], node.params[k + 1]);
                        ctrlPointX = reflectiveDx + currentX;
                        ctrlPointY = reflectiveDy + currentY;
                        currentX += node.params[k];
                        currentY += node.params[k + 1];
                        break;
                    }
                    case 'v': {
                        path.rLineTo(0.0f, node.params[k]);
                        currentY += node.params[k];
                        break;
                    }
                    default: {
                        break;
                    }
                }
                // previousCmd is updated for each group, so the second group of a repeated S or T
                // reflects the control point from the first group.
                previousCmd = cmd;
            }
            current[0] = currentX;
            current[1] = currentY;
            current[2] = ctrlPointX;
            current[3] = ctrlPointY;
            current[4] = segmentStartX;
            current[5] = segmentStartY;
            // This also covers a node with an empty array, such as a bare Z, which never enters
            // the loop above.
            previousCmd = node.type;
        }
    }
}
