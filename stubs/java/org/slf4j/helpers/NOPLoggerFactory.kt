// Stand-in for slf4j's NOPLoggerFactory, the name of an ad load listener here.
package org.slf4j.helpers

class NOPLoggerFactory(classId: Int)
