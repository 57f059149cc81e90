package com.github.tvbox.osc.bean;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import unnamed.DriveType;
import unnamed.StorageDrive;

/**
 * An entry of the storage drive screen: either a saved drive (it then carries its StorageDrive)
 * or a file or folder inside a drive. An entry that is its own parent is the "go up" row.
 */
public class DriveFolderFile {
    /**
     * The "go up" row has itself as parent. Any walk up the tree must stop there, as
     * getAccessingPathStr does.
     */
    public DriveFolderFile parentFolder;
    public String name;
    public int version;
    public boolean isFile;
    public String fileType;
    public Long lastModifiedDate;
    public String fileUrl;
    public boolean isSelected;
    private StorageDrive driveData;
    private List<DriveFolderFile> children;
    private JsonObject config;

    public DriveFolderFile(DriveFolderFile parentFolder, String name, int version, boolean isFile, String fileType, Long lastModifiedDate) {
        this.parentFolder = parentFolder;
        this.name = name;
        this.version = version;
        this.isFile = isFile;
        this.fileType = fileType;
        this.lastModifiedDate = lastModifiedDate;
    }

    public DriveFolderFile(StorageDrive driveData) {
        // A drive entry has no parent and is a folder. Its version is 0 unless the config has
        // "version".
        this(null, driveData.name, 0, false, null, null);
        this.driveData = driveData;
        JsonObject config = getConfig();
        if (config != null && config.has("version")) {
            // A non-numeric "version" makes getAsInt throw, and then this constructor throws.
            this.version = config.get("version").getAsInt();
        }
    }

    public StorageDrive getDriveData() {
        return driveData;
    }

    public DriveType getDriveType() {
        return driveData == null ? null : DriveType.fromOrdinal(driveData.type);
    }

    public JsonObject getConfig() {
        // Parsed once and kept. Later changes to configJson are not seen. configJson must be a
        // JSON object, or this throws.
        if (config == null && driveData != null && driveData.configJson != null) {
            config = JsonParser.parseString(driveData.configJson).getAsJsonObject();
        }
        return config;
    }

    /**
     * The path from the drive root down to this entry's parent, each folder followed by "/". A
     * top folder gives "", its children "/", their children "/name/".
     */
    public String getAccessingPathStr() {
        // The self-parent check ends the recursion on the "go up" row.
        if (parentFolder == null || parentFolder == this) {
            return "";
        }
        return parentFolder.getAccessingPathStr() + parentFolder.name + "/";
    }

    public List<DriveFolderFile> getChildren() {
        return children;
    }

    public void setChildren(List<DriveFolderFile> children) {
        this.children = children;
    }
}
