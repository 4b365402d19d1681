/*
 * Flattens a jsoup element tree into a string in which each text run carries its own formatting
 * tag. A depth-first traversal sets a boolean flag on entering a b, h1–h6, u, i, small or big
 * element and clears it on leaving. Each text node visited in between is wrapped in the tag of the
 * first flag that is set. Paragraph tags are copied through, br becomes a lone <br>, and other
 * elements are dropped while their text is kept. The flags and buffer are instance fields shared
 * across calls.
 */
package br.com.talrezo.printer.Util;

import static org.jsoup.internal.StringUtil.in;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.NodeTraversor;
import org.jsoup.select.NodeVisitor;

public class HtmlUtil {

    /**
     * Template used by format as opening tag, text, closing tag. For example, tag b with text
     * "Total" gives "<b>Total</b>".
     */
    private String FORMAT = "<%s>%s</%s>";
    /**
     * These are the tag names the traversal reacts to. Only p has no flag, so it alone reaches the
     * else branches that copy its tags.
     */
    private final String[] haystack = {"p", "b", "h1", "h2", "h3", "h4", "h5", "h6", "u", "i", "small", "big"};
    private StringBuilder buffer;
    /**
     * The flags are plain booleans, not counters. With <b><b>x</b>y</b>, the inner close clears
     * the flag, so y is left unwrapped.
     */
    private boolean isTag_B_Open;
    private boolean isTag_h1_Open;
    private boolean isTag_h2_Open;
    private boolean isTag_h3_Open;
    private boolean isTag_h4_Open;
    private boolean isTag_h5_Open;
    private boolean isTag_h6_Open;
    private boolean isTag_U_Open;
    private boolean isTag_I_Open;
    private boolean isTag_Small_Open;
    private boolean isTag_Big_Open;
    /**
     * Running count of characters appended, markup included; it is reset together with the buffer
     * on each call.
     */
    private int widthBuffer;

    public String formatHTMLTags(Element element) {

        // Only the buffer and the counter are reset here. The flags keep the values the previous
        // traversal left; after a traversal that completes, these are all false, because tail
        // clears every flag that head set.
        widthBuffer = 0;
        buffer = new StringBuilder();

        NodeTraversor.traverse(new NodeVisitor() {
            @Override
            public void head(Node node, int depth) {
                String nodeName = node.nodeName();

                // A text node outside any flagged tag is appended as jsoup renders it, with no
                // wrapper.
                if (node instanceof TextNode) {
                    if (!addTextNode(node)) {
                        append(node.toString());
                    }
                } else if (in(nodeName, haystack)) {
                    // With a single value, in is an exact match on the node name.
                    if (in(nodeName, "b")) {
                        isTag_B_Open = true;
                    } else if (in(nodeName, "h1")) {
                        isTag_h1_Open = true;
                    } else if (in(nodeName, "h2")) {
                        isTag_h2_Open = true;
                    } else if (in(nodeName, "h2")) {
                        isTag_h2_Open = true;
                    } else if (in(nodeName, "h3")) {
                        isTag_h3_Open = true;
                    } else if (in(nodeName, "h4")) {
                        isTag_h4_Open = true;
                    } else if (in(nodeName, "h5")) {
                        isTag_h5_Open = true;
                    } else if (in(nodeName, "h6")) {
                        isTag_h6_Open = true;
                    } else if (in(nodeName, "u")) {
                        isTag_U_Open = true;
                    } else if (in(nodeName, "i")) {
                        isTag_I_Open = true;
                    } else if (in(nodeName, "small")) {
                        isTag_Small_Open = true;
                    } else if (in(nodeName, "big")) {
                        isTag_Big_Open = true;
                    } else
                        append(String.format("<%s>", nodeName));
                }
            }

            @Override
            public void tail(Node node, int depth) {
                String nodeName = node.nodeName();
                // tail runs after a node's children, so clearing a flag here ends that tag's
                // effect before any text that follows the element.
                if (in(nodeName, haystack)) {

                    if (in(nodeName, "b")) {
                        isTag_B_Open = false;
                    } else if (in(nodeName, "h1")) {
                        isTag_h1_Open = false;
                    } else if (in(nodeName, "h2")) {
                        isTag_h2_Open = false;
                    } else if (in(nodeName, "h3")) {
                        isTag_h3_Open = false;
                    } else if (in(nodeName, "h4")) {
                        isTag_h4_Open = false;
                    } else if (in(nodeName, "h5")) {
                        isTag_h5_Open = false;
                    } else if (in(nodeName, "h6")) {
                        isTag_h6_Open = false;
                    } else if (in(nodeName, "u")) {
                        isTag_U_Open = false;
                    } else if (in(nodeName, "i")) {
                        isTag_I_Open = false;
                    } else if (in(nodeName, "small")) {
                        isTag_Small_Open = false;
                    } else if (in(nodeName, "big")) {
                        isTag_Big_Open = false;
                    } else
                        append(String.format("</%s>", nodeName));
                }
                // br is not in haystack, so it is handled only here and emitted once when the node
                // is left. Unlisted tags such as div emit nothing.
                if (in(nodeName, "br")) {
                    append(String.format("<%s>", nodeName));
                }
            }
        }, element);
        return buffer.toString();
    }

    private boolean addTextNode(Node node) {
        // The order of these checks sets precedence when tags nest. <b><i>x</i></b> yields
        // <b>x</b>, because b is tested first and only one tag is applied.
        if (isTag_B_Open) {
            append(format("b", node.toString()));
            return true;
        } else if (isTag_h1_Open) {
            append(format("h1", node.toString()));
            return true;
        } else if (isTag_h2_Open) {
            append(format("h2", node.toString()));
            return true;
        } else if (isTag_h3_Open) {
            append(format("h3", node.toString()));
            return true;
        } else if (isTag_h4_Open) {
            append(format("h4", node.toString()));
            return true;
        } else if (isTag_h5_Open) {
            append(format("h5", node.toString()));
            return true;
        } else if (isTag_h6_Open) {
            append(format("h6", node.toString()));
            return true;
        } else if (isTag_U_Open) {
            append(format("u", node.toString()));
            return true;
        } else if (isTag_I_Open) {
            append(format("i", node.toString()));
            return true;
        } else if (isTag_Small_Open) {
            append(format("small", node.toString()));
            return true;
        } else if (isTag_Big_Open) {
            append(format("big", node.toString()));
            return true;
        } else
            return false;
    }

    /**
     * All output passes through here, so widthBuffer always equals the buffer's length.
     */
    private void append(String text) {
        buffer.append(text);
        widthBuffer = widthBuffer + text.length();
    }

    private String format(String tag, String text) {
        return String.format(FORMAT, tag, text, tag);
    }
}
