// Stand-in for the Huawei game service archive OperationResult (not served); the fragments only name it.
package com.huawei.hms.jos.games.archive;

public class OperationResult {
}
