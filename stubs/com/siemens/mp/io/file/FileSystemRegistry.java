// Stand-in for the phone's file API: the roots are the folders in the folder named by the system
// property file.root (default: the working directory).
package com.siemens.mp.io.file;

import java.util.Enumeration;

public class FileSystemRegistry {
    /** The root folders' names, each ending in "/". */
    public static Enumeration listRoots() {
        return org.microemu.cldc.file.Connection.entries(org.microemu.cldc.file.Connection.root(), true);
    }
}
