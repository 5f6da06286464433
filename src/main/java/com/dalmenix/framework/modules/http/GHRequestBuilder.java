/*
 * Turns one call of a declared HTTP interface method into an OkHttp Request. The constructor seeds
 * the URL template, fixed headers, static query string and content type from GHMethodInfo.
 * setArguments then applies each call argument according to its single parameter annotation,
 * filling in path placeholders, query pairs, headers, the body or multipart parts; the
 * RequestFacade methods let interceptors add the same kinds of values. build, called last, joins
 * base and relative URL, settles the Content-Type and body, and produces the Request.
 */
package com.dalmenix.framework.modules.http;

import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.modules.http.annotations.Body;
import com.dalmenix.framework.modules.http.annotations.Header;
import com.dalmenix.framework.modules.http.annotations.Part;
import com.dalmenix.framework.modules.http.annotations.Path;
import com.dalmenix.framework.modules.http.annotations.Query;
import com.dalmenix.framework.modules.http.annotations.QueryMap;
import com.dalmenix.framework.modules.http.converter.GHConverter;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okio.BufferedSink;

import org.apache.commons.lang.StringUtils;

/**
 * 请求 Request 构造器
 */
final class GHRequestBuilder implements GHRequestInterceptor.RequestFacade {
  private final String apiUrl;
  private final String requestMethod;
  private final Annotation[] paramAnnotations;
  private final boolean async;
  private final GHConverter converter;

  /**
   * Holds the URL template, which still contains {name} placeholders until addPathParam fills
   * them.
   */
  private String relativeUrl;
  /**
   * Stays null until the first query pair is added; once it exists it always starts with '?', so
   * every later pair is joined with '&'.
   */
  private StringBuilder queryParams;
  private Headers.Builder headers;
  /**
   * Kept apart from headers so that build can decide whether it becomes the body's media type or a
   * plain header.
   */
  private String contentTypeHeader;
  private RequestBody body;
  /**
   * Parts keyed by their Content-Disposition headers; a non-empty map makes build send a multipart
   * form body in place of body.
   */
  private HashMap<Headers, RequestBody> partMap;

  GHRequestBuilder(String apiUrl, GHMethodInfo methodInfo,GHConverter converter) {
    this.apiUrl = apiUrl;
    this.converter = converter;

    paramAnnotations = methodInfo.requestParamAnnotations;
    requestMethod = methodInfo.requestMethod;
    contentTypeHeader = methodInfo.contentTypeHeader;

    relativeUrl = methodInfo.requestUrl;
    if (methodInfo.headers != null) {
      headers = methodInfo.headers.newBuilder();
    }
    String queryStr = methodInfo.requestQuery;
    if (queryStr != null) {
      // Seeding '?' plus the static query means that for a static query "a=1", a later value "x"
      // for "b" gives "?a=1&b=x".
      queryParams = new StringBuilder();
      queryParams.append('?').append(queryStr);
    }
    async= methodInfo.executionType == GHMethodInfo.ExecutionType.ASYNC;
  }

  @Override
  public void addHeader(String name, String value) {
    if (name == null) {
      throw new IllegalArgumentException("Header name must not be null");
    }
    if (value == null) {
      throw new IllegalArgumentException("Value name must not be null name:" + name);
    }
    // Content-Type is compared without case and captured here rather than added to headers, so a
    // later value replaces an earlier one.
    if ("Content-Type".equalsIgnoreCase(name)) {
      contentTypeHeader = value;
    } else {
      Headers.Builder headersBuilder = headers;
      if (headersBuilder == null) {
        headersBuilder = new Headers.Builder();
        headers = headersBuilder;
      }
      headersBuilder.add(name, value);
    }
  }

  @Override
  public void addPathParam(String name, String value) {
    addPathParam(name, value, true);
  }

  @Override
  public void addEncodePathParam(String name, String value) {
    addPathParam(name, value, false);
  }

  @Override
  public void addQueryParam(String name, String value) {
    addQueryParam(name, value, false, true);
  }

  @Override
  public void addEncodeQueryParam(String name, String value) {
    addQueryParam(name, value, false, false);
  }

  /**
   * Widens one argument into one query pair per item: an Iterable or array repeats the same name
   * for each non-null element, and any other object is sent once using its toString.
   */
  private void addQueryParam(String name, Object value, boolean encodeKey, boolean encodeValue) {
    if (value instanceof Iterable) {
      for (Object iterableValue : (Iterable<?>) value) {
        if (iterableValue != null) { // Skip null values
          addQueryParam(name, iterableValue.toString(), encodeKey, encodeValue);
        }
      }
    } else if (value.getClass().isArray()) {
      for (int x = 0, arrayLength = Array.getLength(value); x < arrayLength; x++) {
        Object arrayValue = Array.get(value, x);
        if (arrayValue != null) { // Skip null values
          addQueryParam(name, arrayValue.toString(), encodeKey, encodeValue);
        }
      }
    } else {
      addQueryParam(name, value.toString(), encodeKey, encodeValue);
    }
  }

  private void addQueryParam(String name, String value, boolean encodeName, boolean encodeValue) {
    if (name == null) {
      throw new IllegalArgumentException("参数的名称不为为空");
    }
    if (value == null) {
      throw new IllegalArgumentException("参数：\"" + name + "\"的值不能为空");
    }

    try {
      StringBuilder queryBuilder = queryParams;
      if (queryBuilder == null) {
        queryBuilder = new StringBuilder();
        queryParams = queryBuilder;
      }

      // The first pair gets '?' only when the builder is still empty, that is, when there was no
      // static query.
      queryBuilder.append(queryBuilder.length() > 0 ? '&' : '?');

      String encodedName = encodeName ? URLEncoder.encode(name, "UTF-8") : name;
      // URLEncoder uses form encoding, so "x y" becomes "x+y" in the query.
      value = encodeValue ? URLEncoder.encode(value, "UTF-8") : value;
      queryBuilder.append(encodedName).append("=").append(value);

    } catch (UnsupportedEncodingException e) {
      throw new RuntimeException("无法将查询参数\"" + name + "\"值转换成UTF-8:" + value, e);
    }
  }

  /**
   * The index p is only used to report which parameter, counted from one, held the null key; null
   * keys fail, while entries with null values are dropped.
   */
  private void addQueryParamMap(int p, Map<?, ?> value, boolean encodeKey, boolean encodeValue) {
    for (Iterator<?> iterator = value.entrySet().iterator(); iterator.hasNext(); ) {
      Map.Entry<?, ?> entry = (Map.Entry<?, ?>) iterator.next();
      Object entryKey = entry.getKey();
      if (entryKey == null) {
        throw new IllegalArgumentException(
                "Parameter # " + (p + 1) + "map 为空");
      }

      Object entryValue = entry.getValue();
      if (entryValue == null) {
        continue; // Skip null values
      }
      addQueryParam(entryKey.toString(), entryValue.toString(), encodeKey, encodeValue);
    }
  }

  private void addPathParam(String name, String value, boolean encode) {
    if (name == null) {
      throw new IllegalArgumentException("参数名不能为空");
    }
    if (value == null) {
      throw new IllegalArgumentException("Path 参数\"" + name + "\"值不能为空");
    }
    try {
      if (encode) {
        // Form encoding turns spaces into '+', which a path would keep literally, so they are
        // rewritten: "a b" becomes "a%20b". A literal '+' was already encoded as "%2B", so only
        // spaces are affected.
        String encodedValue = URLEncoder.encode(String.valueOf(value), "UTF-8").replace("+", "%20");
        // Every occurrence of {name} is replaced; a name not found in the template leaves the URL
        // unchanged.
        relativeUrl = relativeUrl.replace("{" + name + "}", encodedValue);
      }else {
        relativeUrl = relativeUrl.replace("{" + name + "}", String.valueOf(value));
      }
    } catch (UnsupportedEncodingException e) {
      throw new RuntimeException("无法转换路径参数\"" + name + "\"值 UTF-8:" + value, e);
    }
  }

  /**
   * Expects paramAnnotations to hold exactly one annotation per method parameter, in the same
   * order as args.
   */
  void setArguments(Object[] args) {
    if (args == null) {
      return;
    }
    int count = args.length;
    // For async methods the last argument is skipped, so it never needs an annotation.
    if (async) {
      count = count - 1;
    }
    for (int p = 0; p < count; p++) {
      Object arg = args[p];
      Annotation annotation = paramAnnotations[p];
      Class<? extends Annotation> annotationType = annotation.annotationType();

      if (annotationType == Path.class) {
        Path path = (Path) annotation;
        String name = path.value();
        // Unlike query and header arguments, a null path value fails, because an unfilled
        // placeholder would stay in the URL.
        if (arg == null) {
          throw new IllegalArgumentException("路径 key:\"" + name + "\"值不能为空");
        }
        addPathParam(name, arg.toString(), path.encode());
      } else if (annotationType == Query.class) {
        if (arg != null) { // Skip null values
          Query query = (Query) annotation;
          addQueryParam(query.value(), arg, query.encodeName(), query.encodeValue());
        }
      } else if (annotationType == QueryMap.class) {
        if (arg != null) { // Skip null values
          QueryMap queryMap = (QueryMap) annotation;
          addQueryParamMap(p, (Map<?, ?>) arg, queryMap.encodeNames(), queryMap.encodeValues());
        }
      } else if (annotationType == Header.class) {
        if (arg != null) { // Skip null values
          String headerName = ((Header) annotation).value();

          if (arg instanceof Iterable) {
            for (Object headerValue : (Iterable<?>) arg) {
              if (headerValue != null) { // Skip null values
                addHeader(headerName, headerValue.toString());
              }
            }
          } else if (arg.getClass().isArray()) {
            for (int x = 0, arrayLength = Array.getLength(arg); x < arrayLength; x++) {
              Object headerValue = Array.get(arg, x);
              if (headerValue != null) { // Skip null values
                addHeader(headerName, headerValue.toString());
              }
            }
          } else {
            addHeader(headerName, arg.toString());
          }
        }
      } else if (annotationType == Body.class) {
        if (arg == null) {
          throw new IllegalArgumentException("请求体的参数值不得为空.");
        }
        // A RequestBody is used as given; any other object goes through the converter, which is
        // given its runtime class.
        if (arg instanceof RequestBody) {
          body = (RequestBody) arg;
        } else {
          body = converter.toBody(arg,arg.getClass());
        }
      } else if (annotationType == Part.class) {
        Part part = (Part) annotation;
        if (arg == null) {
          throw new IllegalArgumentException("路径 Part: 值不能为空");
        }
        addPart(part, arg);
      } else {
        // Any parameter annotation besides the six handled above aborts the whole call.
        throw new IllegalArgumentException("未知的注释： " + annotationType.getCanonicalName());
      }
    }
  }

  /**
   * Works out the Content-Disposition header for one part. A non-empty content() wins and is
   * placed after "form-data;". Otherwise File values need name and filename, byte[] and String
   * values need name, and a RequestBody needs content(). Any other value type is rejected.
   */
  void addPart(Part part, Object value) {
    Headers headers = null;
    if (StringUtils.isNotEmpty(part.content())) {
      headers = Headers.of("Content-Disposition", "form-data;" + part.content());
    }
    RequestBody requestBody = null;
    if (value instanceof RequestBody) {
      if (headers == null) {
        throw new IllegalArgumentException("路径 Part: content 值不能为空");
      }
      requestBody = (RequestBody) value;

    } else if (value instanceof File) {
      if (headers == null) {
        if (StringUtils.isNotEmpty(part.name())
                && StringUtils.isNotEmpty(part.filename())) {
          headers = Headers.of("Content-Disposition", "form-data;name=" + part.name() + ";filename=" + part.filename());
        } else {
          throw new IllegalArgumentException("路径 Part: name , filename值不能为空");
        }
      }
      File file = (File) value;
      // The media type comes from the file name's extension.
      requestBody = RequestBody.create(MediaType.parse(guessMimeType(file.getName())), file);
    } else if (value instanceof byte[]) {

      if (headers == null) {
        if(StringUtils.isNotEmpty(part.name())){
          headers = Headers.of("Content-Disposition", "form-data;name=" + part.name());
        }else {
          throw new IllegalArgumentException("路径 Part: name值不能为空");
        }
      }
      // Byte arrays are always labelled as UTF-8 JSON, whatever they contain.
      requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (byte[]) value);

    } else if (value instanceof String) {
      if (headers == null) {
        if(StringUtils.isNotEmpty(part.name())){
          headers = Headers.of("Content-Disposition", "form-data;name=" + part.name());
        }else {
          throw new IllegalArgumentException("路径 Part: name值不能为空");
        }
      }
      // A String part gets no media type.
      requestBody = RequestBody.create(null, (String) value);
    } else {
      throw new IllegalArgumentException("路径 Part: 不支持类型");
    }

    if (requestBody != null && requestBody!=null) {
      if (partMap == null) {
        partMap = new HashMap<>();
      }
      // A part whose headers equal an earlier part's replaces that earlier entry.
      partMap.put(headers, requestBody);
    }
  }
  /**
   * Uses the JDK file-name map, so only the extension matters; unknown extensions fall back to a
   * generic binary type.
   */
  private static String guessMimeType(String path) {
    FileNameMap fileNameMap = URLConnection.getFileNameMap();
    String contentTypeFor = fileNameMap.getContentTypeFor(path);
    if (contentTypeFor == null) {
      contentTypeFor = "application/octet-stream"; // 如果没有，直接采用二进制
    }
    return contentTypeFor;
  }

  /**
   * Must run after setArguments and any interceptor calls, since it reads the state they fill in.
   */
  Request build() {
    StringBuilder url = new StringBuilder(apiUrl);
    // Dropping a trailing slash from the base avoids a doubled slash: base "root/" with relative
    // "/users" gives "root/users".
    if (apiUrl.endsWith("/")) {
      url.deleteCharAt(url.length() - 1);
    }
    url.append(relativeUrl);
    // An absolute relative URL replaces the joined one completely, while the query string is still
    // appended to it.
    if(relativeUrl.startsWith("http://") || relativeUrl.startsWith("https://")){//接口地址为完整地址时直接使用
      url = new StringBuilder(relativeUrl);
    }
    if (queryParams != null) {
      url.append(queryParams);
    }
    L.tag("GH-HTTP");
    L.i("请求路径:" + url);
    RequestBody body = this.body;
    Headers.Builder headers = this.headers;

    String contentTypeHeader = this.contentTypeHeader;
    if (contentTypeHeader != null) {
      // With a body, the Content-Type becomes the body's media type by wrapping it; without one it
      // is sent as an ordinary header so it is not lost.
      if (body != null) {
        body = new MediaTypeOverridingRequestBody(body, this.contentTypeHeader);
      } else {
        if (headers == null) {
          headers = new Headers.Builder();
        }
        headers.add("Content-Type", this.contentTypeHeader);
      }
    }

    // The shared empty Headers instance is used when no header was ever added.
    Headers headersBuilder = headers != null ? headers.build() : NO_HEADERS;

    // Parts take priority: the multipart body replaces any body set above, including one wrapped
    // for Content-Type, and the multipart type supplies the content type instead.
    if(partMap!=null && partMap.size()>0){
      MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
      // HashMap iteration decides the order in which parts are written.
      for (Map.Entry<Headers, RequestBody> entry : partMap.entrySet()) {
        builder.addPart(entry.getKey(), entry.getValue());
      }
      body = builder.build();
    }
    // OkHttp requires a body for POST, so a POST without @Body or @Part sends an empty one.
    if (body == null && "POST".equals(requestMethod)) {
      body = RequestBody.create(null, new byte[0]);
    }

    return new Request.Builder()
            .url(url.toString())
            .method(requestMethod, body)
            .headers(headersBuilder)
            .build();
  }
  /**
   * One empty, shared Headers instance, reused by every build that has no headers.
   */
  private static final Headers NO_HEADERS = Headers.of();
  /**
   * Leaves the wrapped body's length and bytes unchanged and only reports a different media type,
   * parsed once from the Content-Type string.
   */
  private static class MediaTypeOverridingRequestBody extends RequestBody {
    private final RequestBody delegate;
    private final MediaType mediaType;

    MediaTypeOverridingRequestBody(RequestBody delegate, String mediaType) {
      this.delegate = delegate;
      this.mediaType = MediaType.parse(mediaType);
    }

    @Override
    public MediaType contentType() {
      return mediaType;
    }

    @Override
    public long contentLength() throws IOException {
      return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
      delegate.writeTo(sink);
    }
  }
}
