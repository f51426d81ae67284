/*
 * Builds the header text of one multipart form-data part from a field name, an optional file name
 * and an optional content type, and keeps it alongside the part body.
 */
package unnamed;

public final class MultipartPart {
    public final PartBody body;
    public final String header;

    public MultipartPart(String name, String fileName, String contentType, PartBody partBody) {
        this.body = partBody;
        StringBuilder sb = new StringBuilder();
        sb.append("Content-Disposition: form-data; name=");
        MultipartUtils.appendQuotedString(name, sb);
        // A null file name leaves out the filename parameter; an empty one is still written.
        if (fileName != null) {
            sb.append("; filename=");
            MultipartUtils.appendQuotedString(fileName, sb);
        }
        // Each header line ends in CRLF. So name, file name and type produce a Content-Disposition
        // line with both quoted values, then a Content-Type line.
        sb.append("\r\n");
        if (contentType != null) {
            sb.append("Content-Type: ");
            sb.append(contentType);
            sb.append("\r\n");
        }
        this.header = sb.toString();
    }
}
