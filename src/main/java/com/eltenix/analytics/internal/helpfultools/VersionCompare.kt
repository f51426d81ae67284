/*
 * Compares dotted version strings component by component, returning 0, a positive or a negative
 * value, or null when a differing component has no digits. compare pads the shorter list with "0"
 * components so that "1.2" and "1.2.0" match. compareVersionArrays then splits each unequal pair
 * into its digits and its other characters, and compares the digits as big integers before the
 * letters.
 */
package com.eltenix.analytics.internal.helpfultools

import kotlin.math.abs

internal class VersionCompare {

    companion object {
        /**
        Compare versions
        value specify difference of versions (0 if similar, 1 if firstVersion > secondVersion -1 if firstVersion < secondVersion, null if one or both version not in correct format
         */
        fun compare(firstVersion: String, secondVersion: String): Int? {
            if (firstVersion == secondVersion) return 0
            val firstCompArray = firstVersion.split('.').toMutableList()
            val secondCompArray = secondVersion.split('.').toMutableList()

            val versionDelta = firstCompArray.size - secondCompArray.size
            if (versionDelta == 0) {
                return compareVersionArrays(firstCompArray, secondCompArray)
            }

            // The padding makes both lists the same length, since zip would otherwise drop the
            // longer list's extra components.
            val zeroArr = arrayListOf<String>()
            for (i in 0 until abs(versionDelta))
                zeroArr.add("0")

            if (versionDelta > 0) {
                secondCompArray.addAll(zeroArr)
            } else {
                firstCompArray.addAll(zeroArr)
            }
            return compareVersionArrays(firstCompArray, secondCompArray)
        }

        /**
         Compare version components
         value specify difference of versions (0 if similar, 1 if firstArray > secondArray -1 if firstArray < secondArray, null if one or both version not in correct format
         **/
        private fun compareVersionArrays(firstArray: MutableList<String>, secondArray: MutableList<String>): Int? {
            // Equal components are skipped before parsing, so a non-numeric part such as "beta"
            // yields null only where the two versions differ.
            firstArray.zip(secondArray).forEach { pair ->
                if (pair.first == pair.second) return@forEach
                val firstComp = prepareNumAndLetters(pair.first) ?: return null
                val secondComp = prepareNumAndLetters(pair.second) ?: return null
                if (firstComp.first != secondComp.first)
                    // Digits are compared numerically, so "10" against "9" gives 1, and as big
                    // integers they have no size limit.
                    return firstComp.first.toBigInteger().compareTo(secondComp.first.toBigInteger())

                // When the digits are equal, a plain component ranks below one with letters, so
                // "1" against "1a" gives -1.
                if (firstComp.second != secondComp.second) {
                    if (firstComp.second.isEmpty())
                        return -1
                    if (secondComp.second.isEmpty())
                        return 1

                    val firstLetters = firstComp.second
                        .lowercase()
                    val secondLetters = secondComp.second
                        .lowercase()
                    // Shorter letter runs are padded with '0', which sorts before letters, so "a"
                    // against "ab" compares "a0" with "ab" and is negative.
                    val (paddedFirst, paddedSecond) = addZerosIfNeeded(firstLetters, secondLetters)
                    val results = paddedFirst.toCharArray().zip(paddedSecond.toCharArray())
                    results.forEach { pair ->
                        if (pair.first != pair.second)
                            return pair.first.compareTo(pair.second)
                    }
                }
            }
            return 0
        }

        private fun addZerosIfNeeded(firstString: String, secondString: String): Pair<String, String> {
            val delta = firstString.length - secondString.length
            val resultPair = Pair(firstString, secondString)
            if (delta == 0) return resultPair
            var zeroString = ""
            for (i in 0 until abs(delta))
                zeroString += "0"
            if (delta > 0)
                return resultPair.copy(second = secondString + zeroString)
            return resultPair.copy(first = firstString + zeroString)
        }

        /**
         * Splits by character class regardless of position, so "1a2" becomes digits "12" and
         * letters "a", and the result is null when no digit is present.
         */
        private fun prepareNumAndLetters(rawString: String): Pair<String, String>? {
            var numbers = ""
            var letters = ""
            rawString.forEach { char ->
                if (char.isDigit()) numbers += char else letters += char
            }
            if (numbers.isEmpty()) return null
            return Pair(numbers, letters)
        }
    }
}
