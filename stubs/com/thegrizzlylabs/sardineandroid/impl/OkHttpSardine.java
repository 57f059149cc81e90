// Stand-in for sardine-android's OkHttpSardine (com.thegrizzlylabs, not served): WebDAV over
// okhttp (PROPFIND, GET, PUT, DELETE, MKCOL) with optional basic authentication.
package com.thegrizzlylabs.sardineandroid.impl;

import com.thegrizzlylabs.sardineandroid.DavResource;
import com.thegrizzlylabs.sardineandroid.Sardine;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilderFactory;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpSardine implements Sardine {

    private static final String DAV = "DAV:";
    /**
     * Only these five properties are requested. Each DavResource built from the answer therefore
     * has no etag, creation date or custom properties, which the library's DavResource also
     * reports.
     */
    private static final String PROPFIND_BODY = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
            + "<D:propfind xmlns:D=\"DAV:\"><D:prop><D:resourcetype/><D:getcontentlength/>"
            + "<D:getcontenttype/><D:getlastmodified/><D:displayname/></D:prop></D:propfind>";

    private final OkHttpClient client;
    private String authorization;

    public OkHttpSardine() {
        this(new OkHttpClient());
    }

    public OkHttpSardine(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public void setCredentials(String username, String password) {
        this.authorization = username == null ? null
                : Credentials.basic(username, password == null ? "" : password);
    }

    private Request.Builder request(String url) {
        Request.Builder builder = new Request.Builder().url(url);
        if (authorization != null) {
            builder.header("Authorization", authorization);
        }
        return builder;
    }

    private Response call(Request request) throws IOException {
        return client.newCall(request).execute();
    }

    private static void check(Response response, String what) throws IOException {
        if (!response.isSuccessful()) {
            throw new IOException(what + " " + response.request().url() + " failed: " + response.code()
                    + " " + response.message());
        }
    }

    private Request propfind(String url, int depth) {
        return request(url)
                .header("Depth", String.valueOf(depth))
                .method("PROPFIND", RequestBody.create(PROPFIND_BODY, MediaType.parse("text/xml; charset=utf-8")))
                .build();
    }

    @Override
    public List<DavResource> list(String url) throws IOException {
        try (Response response = call(propfind(url, 1))) {
            check(response, "PROPFIND");
            ResponseBody body = response.body();
            return parseMultistatus(body == null ? new byte[0] : body.bytes());
        }
    }

    @Override
    public InputStream get(String url) throws IOException {
        Response response = call(request(url).get().build());
        if (!response.isSuccessful()) {
            response.close();
            check(response, "GET");
        }
        ResponseBody body = response.body();
        return body == null ? new ByteArrayInputStream(new byte[0]) : body.byteStream();
    }

    @Override
    public void put(String url, byte[] data) throws IOException {
        try (Response response = call(request(url).put(RequestBody.create(data, null)).build())) {
            check(response, "PUT");
        }
    }

    /** contentType is sent only when it parses as a media type. */
    @Override
    public void put(String url, File localFile, String contentType) throws IOException {
        MediaType type = contentType == null ? null : MediaType.parse(contentType);
        try (Response response = call(request(url).put(RequestBody.create(localFile, type)).build())) {
            check(response, "PUT");
        }
    }

    @Override
    public void delete(String url) throws IOException {
        try (Response response = call(request(url).delete().build())) {
            check(response, "DELETE");
        }
    }

    @Override
    public void createDirectory(String url) throws IOException {
        try (Response response = call(request(url).method("MKCOL", null).build())) {
            check(response, "MKCOL");
        }
    }

    /** True when PROPFIND (depth 0) answers 2xx, false on 404. */
    @Override
    public boolean exists(String url) throws IOException {
        try (Response response = call(propfind(url, 0))) {
            if (response.isSuccessful()) {
                return true;
            }
            if (response.code() == 404) {
                return false;
            }
            check(response, "PROPFIND");
            return false;
        }
    }

    private static List<DavResource> parseMultistatus(byte[] xml) throws IOException {
        List<DavResource> resources = new ArrayList<>();
        if (xml.length == 0) {
            return resources;
        }
        Document document;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
        } catch (Exception e) {
            throw new IOException("Bad PROPFIND answer", e);
        }
        NodeList responses = document.getElementsByTagNameNS(DAV, "response");
        for (int i = 0; i < responses.getLength(); i++) {
            Element response = (Element) responses.item(i);
            String href = text(response, "href");
            if (href == null) {
                continue;
            }
            NodeList types = response.getElementsByTagNameNS(DAV, "resourcetype");
            boolean directory = types.getLength() > 0
                    && ((Element) types.item(0)).getElementsByTagNameNS(DAV, "collection").getLength() > 0;
            long length = -1;
            String lengthText = text(response, "getcontentlength");
            if (lengthText != null) {
                try {
                    length = Long.parseLong(lengthText.trim());
                } catch (NumberFormatException ignored) {
                    length = -1;
                }
            }
            resources.add(new DavResource(href.trim(), directory, length, text(response, "getcontenttype"),
                    parseDate(text(response, "getlastmodified")), text(response, "displayname")));
        }
        return resources;
    }

    private static String text(Element parent, String name) {
        NodeList nodes = parent.getElementsByTagNameNS(DAV, name);
        if (nodes.getLength() == 0) {
            return null;
        }
        Node node = nodes.item(0);
        return node.getTextContent();
    }

    /**
     * Only the RFC 1123 form of getlastmodified is read here, and any other form gives a null
     * date. The library's own date parsing also accepts further formats, such as ISO 8601
     * timestamps.
     */
    private static Date parseDate(String value) {
        if (value == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return format.parse(value.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
