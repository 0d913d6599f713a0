/*
 * GPUImage filter that chains child filters. Each frame every flattened filter but the last
 * renders into an offscreen texture that becomes the next one's input, and the last draws into
 * whatever framebuffer is bound. filters holds the direct children, which may be nested groups;
 * mergedFilters is their flattened list, rebuilt by updateMergedFilters on construction and in
 * addFilter. onInit initializes the children, onOutputSizeChanged allocates the offscreen
 * framebuffers that onDraw needs, and onDestroy frees them and destroys the children.
 */
package gpu.filter;

import android.annotation.SuppressLint;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.util.Rotation;
import jp.co.cyberagent.android.gpuimage.util.TextureRotationUtil;

public class FilterGroup extends GPUImageFilter {

    /**
     * Texture coordinates flipped vertically (the third argument of getRotation); the last filter
     * uses them when the flattened count is even.
     */
    public final FloatBuffer flippedTextureBuffer;
    public final FloatBuffer textureBuffer;
    /**
     * Full-screen quad used by every filter after the first.
     */
    public final FloatBuffer vertexBuffer;
    /**
     * Stays null after construction with a null list until addFilter fills it.
     */
    public List<GPUImageFilter> mergedFilters;
    public List<GPUImageFilter> filters;
    /**
     * Both arrays have one slot fewer than mergedFilters; slot i holds the output of flattened
     * filter i.
     */
    public int[] frameBuffers;
    public int[] frameBufferTextures;

    public FilterGroup() {
        this(null);
    }

    public FilterGroup(List<GPUImageFilter> filters) {
        this.filters = filters;
        if (filters == null) {
            this.filters = new ArrayList();
        } else {
            updateMergedFilters();
        }
        // Direct buffers in native byte order, 4 bytes per float, as GL reads them; position(0)
        // rewinds after the put.
        FloatBuffer vertexData = ByteBuffer.allocateDirect(GPUImageRenderer.CUBE.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.vertexBuffer = vertexData;
        vertexData.put(GPUImageRenderer.CUBE).position(0);
        FloatBuffer textureData = ByteBuffer.allocateDirect(TextureRotationUtil.TEXTURE_NO_ROTATION.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.textureBuffer = textureData;
        textureData.put(TextureRotationUtil.TEXTURE_NO_ROTATION).position(0);
        float[] rotation = TextureRotationUtil.getRotation(Rotation.NORMAL, false, true);
        FloatBuffer flippedData = ByteBuffer.allocateDirect(rotation.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.flippedTextureBuffer = flippedData;
        flippedData.put(rotation).position(0);
    }

    @Override
    public void onDestroy() {
        destroyFrameBuffers();
        for (GPUImageFilter filter : this.filters) {
            filter.destroy();
        }
        super.onDestroy();
    }

    // Every filter but the last draws into its own framebuffer, whose texture feeds the next filter.
    @Override
    @SuppressLint({"WrongCall"})
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer texBuffer) {
        useProgram();
        // Draws nothing until init has run and onOutputSizeChanged has allocated the framebuffers.
        if (isInitialized() && this.frameBuffers != null && this.frameBufferTextures != null && this.mergedFilters != null) {
            int size = this.mergedFilters.size();
            for (int index = 0; index < size; index++) {
                GPUImageFilter gpuFilter = this.mergedFilters.get(index);
                // With three filters: filter 0 draws the input into framebuffer 0, filter 1 reads
                // that texture into framebuffer 1, and filter 2 reads it into the bound target.
                boolean drawToFrameBuffer = index < size - 1;
                if (drawToFrameBuffer) {
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.frameBuffers[index]);
                    GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
                }
                if (index == 0) {
                    // Only the first filter uses the caller's vertex and texture coordinates.
                    gpuFilter.onDraw(textureId, cubeBuffer, texBuffer);
                } else if (index == size - 1) {
                    // Parity picks the coordinates: two flattened filters use the flipped buffer,
                    // three use the unflipped one.
                    gpuFilter.onDraw(textureId, this.vertexBuffer, size % 2 == 0 ? this.flippedTextureBuffer : this.textureBuffer);
                } else {
                    gpuFilter.onDraw(textureId, this.vertexBuffer, this.textureBuffer);
                }
                if (drawToFrameBuffer) {
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                    // The texture just written becomes the input of the next filter.
                    textureId = this.frameBufferTextures[index];
                }
            }
        }
    }

    @Override
    public void onInit() {
        super.onInit();
        for (GPUImageFilter filter : this.filters) {
            filter.init();
        }
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // Old framebuffers are released before new ones are made at the new size.
        if (this.frameBuffers != null) {
            destroyFrameBuffers();
        }
        int size = this.filters.size();
        for (int index = 0; index < size; index++) {
            this.filters.get(index).onOutputSizeChanged(width, height);
        }
        if (this.mergedFilters != null && this.mergedFilters.size() > 0) {
            // The last filter needs no framebuffer, so four flattened filters get three.
            size = this.mergedFilters.size() - 1;
            this.frameBuffers = new int[size];
            this.frameBufferTextures = new int[size];
            for (int index = 0; index < size; index++) {
                GLES20.glGenFramebuffers(1, this.frameBuffers, index);
                GLES20.glGenTextures(1, this.frameBufferTextures, index);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.frameBufferTextures[index]);
                // Storage with no initial data, linear filtering, clamped to edge.
                GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
                // The texture is attached as the color target, then both are unbound so the
                // default framebuffer is current again.
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.frameBuffers[index]);
                GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, this.frameBufferTextures[index], 0);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            }
        }
    }

    /**
     * Null is ignored. Framebuffers are sized only in onOutputSizeChanged, so set the output size
     * again before drawing a grown chain.
     */
    public void addFilter(GPUImageFilter gpuFilter) {
        if (gpuFilter == null) {
            return;
        }
        this.filters.add(gpuFilter);
        updateMergedFilters();
    }

    /**
     * Both arrays are nulled, so a second call does nothing.
     */
    public final void destroyFrameBuffers() {
        if (this.frameBufferTextures != null) {
            GLES20.glDeleteTextures(this.frameBufferTextures.length, this.frameBufferTextures, 0);
            this.frameBufferTextures = null;
        }
        if (this.frameBuffers != null) {
            GLES20.glDeleteFramebuffers(this.frameBuffers.length, this.frameBuffers, 0);
            this.frameBuffers = null;
        }
    }

    /**
     * Returns the live list; changing it directly skips updateMergedFilters.
     */
    public List<GPUImageFilter> getFilters() {
        return this.filters;
    }

    public List<GPUImageFilter> getMergedFilters() {
        return this.mergedFilters;
    }

    // Flattens nested groups into a single list of filters.
    public void updateMergedFilters() {
        // Refills the list in place after refreshing nested groups first, so [A, Group[B, C], D]
        // becomes [A, B, C, D]; empty groups add nothing.
        if (this.filters != null) {
            if (this.mergedFilters == null) {
                this.mergedFilters = new ArrayList();
            } else {
                this.mergedFilters.clear();
            }
            for (GPUImageFilter filter : this.filters) {
                if (filter instanceof FilterGroup) {
                    FilterGroup filterGroup = (FilterGroup) filter;
                    filterGroup.updateMergedFilters();
                    List mergedFilters = filterGroup.getMergedFilters();
                    if (mergedFilters != null && !mergedFilters.isEmpty()) {
                        this.mergedFilters.addAll(mergedFilters);
                    }
                } else {
                    this.mergedFilters.add(filter);
                }
            }
        }
    }
}
